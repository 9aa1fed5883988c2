/*
 * Holds a size and its unit as two separate strings that can be changed through setters and must
 * not be null. The constructor, the setters and copy all run Kotlin's null-parameter check first,
 * so the getters, hashCode and equals can call methods on the fields without null tests. It is a
 * value type whose equality and hash use both strings.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanScanHeaderModel {
    @NotNull
    public String size;
    @NotNull
    public String unit;

    public WxCleanScanHeaderModel(@NotNull String size, @NotNull String unit) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.size = size;
        this.unit = unit;
    }

    public final void setSize(@NotNull String size) {
        // The <set-?> label is the parameter name reported if this check fails.
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }
    public final void setUnit(@NotNull String unit) {
        Intrinsics.checkNotNullParameter(unit, "<set-?>");
        this.unit = unit;
    }
    @NotNull
    public final String getUnit() {
        return unit;
    }
    @NotNull
    public final String getSize() {
        return size;
    }
    @NotNull
    public final String component1() {
        return this.size;
    }

    @NotNull
    public final String component2() {
        return this.unit;
    }

    // each set bit in mask keeps the source's value for that field
    public static WxCleanScanHeaderModel copy$default(WxCleanScanHeaderModel source, String size, String unit, int mask, Object unused) {
        // Example: copy$default(h, "9", null, 2, null) keeps h's unit and replaces only the size,
        // so the null unit never reaches copy's check.
        if ((mask & 1) != 0) {
            size = source.size;
        }

        if ((mask & 2) != 0) {
            unit = source.unit;
        }

        return source.copy(size, unit);
    }

    @NotNull
    public final WxCleanScanHeaderModel copy(@NotNull String size, @NotNull String unit) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(unit, "unit");
        return new WxCleanScanHeaderModel(size, unit);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanScanHeaderModel(size=" + this.size + ", unit=" + this.unit + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31*size.hashCode() + unit.hashCode(). Both fields can be changed, so changing
        // either one after the model is placed in a hash set or map changes its hash.
        int result = this.size.hashCode();
        result = result * 31 + this.unit.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WxCleanScanHeaderModel)) {
            return false;
        } else {
            WxCleanScanHeaderModel that = (WxCleanScanHeaderModel)other;
            if (!Intrinsics.areEqual(this.size, that.size)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.unit, that.unit);
            }
        }
    }
}
