/*
 * Holds the state of one scan row: fixed title, summary and icon ids, a size string beside a
 * numeric originSize, and a count string. It also holds three flags (success, scan over, checked)
 * and a CompoundButton listener. Every field except the three ids can be reassigned through a
 * setter, so the instance is changed in place; copy and copy$default create new ones instead. All
 * ten fields feed equals and hashCode, including the listener, which is compared with its own
 * equals.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

public final class ScanModel {
    public final int titleRes;
    public final int summaryRes;
    /**
     * setSize and setOriginSize are separate calls, and nothing here keeps this text in step with
     * the number. Each must be set explicitly.
     */
    @NotNull
    public String size;
    public long originSize;
    @NotNull
    public String count;
    public final int iconRes;
    public boolean isScanOver;
    public boolean isChecked;
    @NotNull
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public boolean isSuccess;

    public ScanModel(int titleRes, int summaryRes, @NotNull String size, long originSize, @NotNull String count, int iconRes, boolean isSuccess, boolean isScanOver, boolean isChecked, @NotNull CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // The two strings and the listener are null-checked. The ids, originSize and the flags are
        // primitives.
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(checkedChangeListener, "checkedChangeListener");
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.size = size;
        this.originSize = originSize;
        this.count = count;
        this.iconRes = iconRes;
        this.isSuccess = isSuccess;
        this.isScanOver = isScanOver;
        this.isChecked = isChecked;
        this.checkedChangeListener = checkedChangeListener;
    }

    public final void setOriginSize(long value) {
        this.originSize = value;
    }

    public final void setSize(@NotNull String value) {
        // "<set-?>" is the parameter name reported if null is passed. The check keeps size
        // non-null, so equals and hashCode never meet a null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        size = value;
    }

    public final void setSuccess(boolean value) {
        this.isSuccess = value;
    }

    @NotNull
    public final CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return this.checkedChangeListener;
    }

    @NotNull
    public final String getCount() {
        return this.count;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final long getOriginSize() {
        return this.originSize;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public final String getSize() {
        return this.size;
    }

    public final int getSummaryRes() {
        return this.summaryRes;
    }

    public final boolean isScanOver() {
        return this.isScanOver;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setCount(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        count = value;
    }

    public final void setScanOver(boolean value) {
        this.isScanOver = value;
    }

    public final void setChecked(boolean value) {
        this.isChecked = value;
    }

    public final void setCheckedChangeListener(@NotNull CompoundButton.OnCheckedChangeListener listener) {
        // Null is rejected here as in the other setters. Replacing the listener also changes the
        // results of equals and hashCode.
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        checkedChangeListener = listener;
    }

    // Uses default values for the arguments whose bits are set in mask.
    public ScanModel(int titleRes, int summaryRes, String size, long originSize, String count, int iconRes, boolean isSuccess, boolean isScanOver, boolean isChecked, CompoundButton.OnCheckedChangeListener listener, int mask, DefaultConstructorMarker marker) {
        // Defaults apply only to the three flags: bit 64 sets isSuccess false, bit 128 sets
        // isScanOver false and bit 256 sets isChecked true. Example: mask 448 (64+128+256) yields
        // false, false and true whatever flags were passed. The listener has no default and is
        // still null-checked.
        this(titleRes, summaryRes, size, originSize, count, iconRes, (mask & 64) != 0 ? false : isSuccess, (mask & 128) != 0 ? false : isScanOver, (mask & 256) != 0 ? true : isChecked, listener);
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ScanModel copy$default(ScanModel using, int titleRes, int summaryRes, String size, long originSize, String count, int iconRes, boolean isSuccess, boolean isScanOver, boolean isChecked, CompoundButton.OnCheckedChangeListener listener, int mask, Object ignored) {
        // Bits 1 through 512 map, in parameter order, to titleRes, summaryRes, size, originSize,
        // count, iconRes, isSuccess, isScanOver, isChecked and the listener. Example: mask 1023
        // reuses every field and yields an instance equal to the source, while mask 0 uses only
        // the passed values.
        if ((mask & 1) != 0) {
            titleRes = using.titleRes;
        }
        if ((mask & 2) != 0) {
            summaryRes = using.summaryRes;
        }
        if ((mask & 4) != 0) {
            size = using.size;
        }
        if ((mask & 8) != 0) {
            originSize = using.originSize;
        }
        if ((mask & 16) != 0) {
            count = using.count;
        }
        if ((mask & 32) != 0) {
            iconRes = using.iconRes;
        }
        if ((mask & 64) != 0) {
            isSuccess = using.isSuccess;
        }
        if ((mask & 128) != 0) {
            isScanOver = using.isScanOver;
        }
        if ((mask & 256) != 0) {
            isChecked = using.isChecked;
        }
        if ((mask & 512) != 0) {
            listener = using.checkedChangeListener;
        }
        // These locals only carry the chosen values into copy; titleRes and size are passed to it
        // directly.
        CompoundButton.OnCheckedChangeListener resolvedListener = listener;
        String resolvedCount = count;
        int resolvedIconRes = iconRes;
        boolean resolvedSuccess = isSuccess;
        boolean resolvedScanOver = isScanOver;
        boolean resolvedChecked = isChecked;
        long resolvedOriginSize = originSize;
        int resolvedSummaryRes = summaryRes;
        return using.copy(titleRes, resolvedSummaryRes, size, resolvedOriginSize, resolvedCount, resolvedIconRes, resolvedSuccess, resolvedScanOver, resolvedChecked, resolvedListener);
    }

    public final int getTitleResValue() {
        return this.titleRes;
    }

    @NotNull
    public final ScanModel copy(int titleRes, int summaryRes, @NotNull String size, long originSize, @NotNull String count, int iconRes, boolean isSuccess, boolean isScanOver, boolean isChecked, @NotNull CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(checkedChangeListener, "checkedChangeListener");
        return new ScanModel(titleRes, summaryRes, size, originSize, count, iconRes, isSuccess, isScanOver, isChecked, checkedChangeListener);
    }

    @NotNull
    public final CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return this.checkedChangeListener;
    }

    @NotNull
    public final String getSizeText() {
        return this.size;
    }

    public final int getSummaryValue() {
        return this.summaryRes;
    }

    public final long getOriginSizeValue() {
        return this.originSize;
    }

    @NotNull
    public final String getCountText() {
        return this.count;
    }

    public final int getIconResValue() {
        return this.iconRes;
    }

    public final boolean isScanOverFlag() {
        return this.isScanOver;
    }

    public final boolean isCheckedFlag() {
        return this.isChecked;
    }

    /**
     * Returns the same field as isScanOver and isScanOverFlag.
     */
    public final boolean isScanOverValue() {
        return this.isScanOver;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanModel)) {
            return false;
        }
        ScanModel that = (ScanModel) other;
        // The cheap int comparisons come first and return false early. The listener is compared
        // last, with its own equals.
        if (this.titleRes != that.titleRes) {
            return false;
        }
        if (this.summaryRes != that.summaryRes) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.size, (Object) that.size)) {
            return false;
        }
        if (this.originSize != that.originSize) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.count, (Object) that.count)) {
            return false;
        }
        if (this.iconRes != that.iconRes) {
            return false;
        }
        if (this.isSuccess != that.isSuccess) {
            return false;
        }
        if (this.isScanOver != that.isScanOver) {
            return false;
        }
        if (this.isChecked != that.isChecked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkedChangeListener, that.checkedChangeListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step with silent
        // int wraparound. Booleans add 1 or 0, and Integer.hashCode returns the int itself.
        int result = (((((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.summaryRes)) * 31) + this.size.hashCode()) * 31) + Long.hashCode(this.originSize);
        result = (result * 31) + this.count.hashCode();
        result = (((result * 31) + Integer.hashCode(this.iconRes)) * 31) + (this.isSuccess ? 1 : 0);
        result = (result * 31) + (this.isScanOver ? 1 : 0);
        result = (result * 31) + (this.isChecked ? 1 : 0);
        // The listener's hash takes part, so two models with identical data but different listener
        // objects will usually hash differently.
        return (result * 31) + this.checkedChangeListener.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanScanModel(titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", size=" + this.size + ", originSize=" + this.originSize + ", count=" + this.count + ", iconRes=" + this.iconRes + ", isSuccess=" + this.isSuccess + ", isScanOver=" + this.isScanOver + ", isChecked=" + this.isChecked + ", checkedChangeListener=" + this.checkedChangeListener + ')';
    }
}
