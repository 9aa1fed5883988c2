/*
 * Immutable pair of ints, an app count and an optimisation percentage, for a list header.
 * Equality, hashing and the text form compare both fields, and copy or copyDefault$default build
 * new instances.
 */
package app.cleaner;

public final class BoostSelectHeaderModel {
    public final int appCount;
    public final int optPercent;

    /**
     * The first argument is the app count and the second the percent; no range is checked, so
     * negative or over-100 values pass through.
     */
    public BoostSelectHeaderModel(int i, int i2) {
        this.appCount = i;
        this.optPercent = i2;
    }

    public final int getOptPercent() {
        return this.optPercent;
    }

    public final int getAppCount() {
        return this.appCount;
    }

    /**
     * Mask bit 1 keeps the source appCount and bit 2 keeps optPercent; for a source of (5, 40),
     * mask 2 with i = 7 gives (7, 40).
     */
    public static BoostSelectHeaderModel copyDefault$default(BoostSelectHeaderModel boostSelectHeaderModel, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = boostSelectHeaderModel.appCount;
        }
        if ((i3 & 2) != 0) {
            i2 = boostSelectHeaderModel.optPercent;
        }
        return boostSelectHeaderModel.copy(i, i2);
    }

    public final int component1() {
        return this.appCount;
    }

    @NotNullValue
    public final BoostSelectHeaderModel copy(int i, int i2) {
        return new BoostSelectHeaderModel(i, i2);
    }

    public final int component2() {
        return this.optPercent;
    }

    @Override // java.lang.Object
    public boolean equals(@NullableValue Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostSelectHeaderModel)) {
            return false;
        }
        BoostSelectHeaderModel boostSelectHeaderModel = (BoostSelectHeaderModel) obj;
        if (this.appCount != boostSelectHeaderModel.appCount) {
            return false;
        }
        return this.optPercent == boostSelectHeaderModel.optPercent;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 3) hashes to 2 * 31 + 3 = 65.
        return (Integer.hashCode(this.appCount) * 31) + Integer.hashCode(this.optPercent);
    }

    @Override
    @NotNullValue
    public String toString() {
        int i = this.appCount;
        int i2 = this.optPercent;
        return "BoostSelectHeaderModel(appCount=" + i + ", optPercent=" + i2 + ")";
    }
}
