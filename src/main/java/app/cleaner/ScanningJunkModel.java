/*
 * Holds the display state for one scan category: a title resource, an icon resource, a size and a
 * finish flag. Title and icon are fixed when it is built, while the size and the flag change
 * through their setters as scanning goes on. equals and hashCode use all four fields, so the hash
 * depends on the changeable size and flag. toString, the componentN accessors and copy follow the
 * same field order as the constructor.
 */
package app.cleaner;

public final class ScanningJunkModel {
    public final int titleRes;
    public final int iconRes;
    /**
     * Changed through setSize during a scan and read by ScanningItem for display.
     */
    public long size;
    public boolean isFinish;

    public ScanningJunkModel(int titleResId, int iconRes, long sizeValue, boolean finished) {
        this.titleRes = titleResId;
        this.iconRes = iconRes;
        this.size = sizeValue;
        this.isFinish = finished;
    }

    public final void setFinished(boolean b) {
        this.isFinish = b;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    @NotNull
    public String toString() {
        int value = this.titleRes;
        int value2 = this.iconRes;
        long value3 = this.size;
        boolean z = this.isFinish;
        return (("ScanningJunkModel(titleRes=" + value + ", iconRes=") + value2) + ", size=" + value3
                + ", isFinish=" + z + ")";
    }

    /**
     * The componentN accessors return the fields in constructor order: 1 title, 2 icon, 3 size, 4
     * finish flag.
     */
    public final long component3() {
        return this.size;
    }

    public final long getSize() {
        return this.size;
    }

    public final int component1() {
        return this.titleRes;
    }

    public final int getTitleResId() {
        return this.titleRes;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with a multiplier of 31. With title 1, icon 2, size 0 and
        // finished true: 1*31+2=33, 33*31+0=1023, 1023*31+1=31714.
        int hash = this.titleRes;
        hash = (31 * hash) + this.iconRes;
        hash = (31 * hash) + Long.hashCode(this.size);
        return (31 * hash) + (this.isFinish ? 1 : 0);
    }

    public final boolean isFinished() {
        return this.isFinish;
    }

    public final int component2() {
        return this.iconRes;
    }

    public final boolean component4() {
        return this.isFinish;
    }

    public final void setSize(long j) {
        this.size = j;
    }

    @NotNull
    public final ScanningJunkModel copy(int titleResId, int iconRes, long sizeValue, boolean finished) {
        return new ScanningJunkModel(titleResId, iconRes, sizeValue, finished);
    }

    @Override
    public boolean equals(@Nullable2 Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof ScanningJunkModel)) return false;

        ScanningJunkModel item = (ScanningJunkModel) obj;
        return this.titleRes == item.titleRes && this.iconRes == item.iconRes && this.size == item.size && this.isFinish == item.isFinish;
    }

    // Copy where each set mask bit takes that field from obj instead of the argument
    public static ScanningJunkModel copy$default(ScanningJunkModel obj, int value, int value2, long value3, boolean b, int mask, Object newObj) {
        // With mask 4 and a size argument of 99, the result keeps obj's size and ignores the 99;
        // the last parameter is never read.
        if ((mask & 1) != 0)
            value = obj.titleRes;

        if ((mask & 2) != 0)
            value2 = obj.iconRes;

        if ((mask & 4) != 0)
            value3 = obj.size;

        if ((mask & 8) != 0)
            b = obj.isFinish;

        return obj.copy(value, value2, value3, b);
    }

    // Default-argument constructor: mask bit 4 defaults the size to 0, bit 8 the finish flag to false
    public ScanningJunkModel(int titleResId, int iconRes, long sizeValue, boolean finished, int mask, DefaultArgsMarker defaultArgsMarker) {
        // Title and icon have no default, because mask bits 1 and 2 have no effect here. With mask
        // 12, the size becomes 0 and the model starts unfinished, whatever arguments are passed.
        this(titleResId, iconRes, (mask & 4) != 0 ? 0L : sizeValue, (mask & 8) != 0 ? false : finished);
    }
}
