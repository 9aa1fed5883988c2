/*
 * Holds an icon resource id and a title resource id as an immutable value: both fields are final
 * and have no setters. equals and hashCode compare just these two ints. copy makes a new instance
 * from new ids, and copy$default fills each id whose mask bit is set from a source instance.
 */
package app.cleaner;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanNewScanPlaceholderModel {
    public final int iconRes;
    public final int titleRes;

    public final int getTitleRes() {
        return titleRes;
    }
    public final int getIconRes() {
        return iconRes;
    }
    public WxCleanNewScanPlaceholderModel(int iconRes, int titleRes) {
        super();
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public final int component1() {
        return this.iconRes;
    }

    public final int component2() {
        return this.titleRes;
    }

    // each set bit in mask keeps the source's value for that field
    public static WxCleanNewScanPlaceholderModel copy$default(WxCleanNewScanPlaceholderModel source, int iconRes, int titleRes, int mask, Object unused) {
        // Example: mask 2 keeps the source's title and uses the given iconRes, and mask 3 yields a
        // model equal to the source.
        if ((mask & 1) != 0) {
            iconRes = source.iconRes;
        }

        if ((mask & 2) != 0) {
            titleRes = source.titleRes;
        }

        return source.copy(iconRes, titleRes);
    }

    @NotNull
    public final WxCleanNewScanPlaceholderModel copy(int iconRes, int titleRes) {
        return new WxCleanNewScanPlaceholderModel(iconRes, titleRes);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanNewScanPlaceholderModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31*iconHash + titleHash; Integer.hashCode returns the int itself, so ids 2 and
        // 5 give 67.
        int result = Integer.hashCode(this.iconRes);
        result = result * 31 + Integer.hashCode(this.titleRes);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WxCleanNewScanPlaceholderModel)) {
            return false;
        } else {
            WxCleanNewScanPlaceholderModel that = (WxCleanNewScanPlaceholderModel)other;
            if (this.iconRes != that.iconRes) {
                return false;
            } else {
                return this.titleRes == that.titleRes;
            }
        }
    }
}
