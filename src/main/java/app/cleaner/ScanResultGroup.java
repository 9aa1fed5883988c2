/*
 * Holds one scan result group: a fixed type, an optional checked-change listener, a total size and
 * a checked flag. The last three fields can change through setters. Several accessors return the
 * same field under different names. equals, hashCode and toString all use all four fields, so
 * changing a group already stored in a hash-based collection changes its hash.
 */
package app.cleaner;

import android.widget.CompoundButton;

/**
 * 扫描结果分组数据
 */
public final class ScanResultGroup {
    @NotNullValue
    public final String type;
    @Nullable2
    public CompoundButton.OnCheckedChangeListener listener;
    public long totalSize;
    public boolean checked;

    public ScanResultGroup(@NotNullValue String type, @Nullable2 CompoundButton.OnCheckedChangeListener listener, long totalSize, boolean checked) {
        KotlinChecks.checkNotNullParameter(type, "type");
        this.type = type;
        this.listener = listener;
        this.totalSize = totalSize;
        this.checked = checked;
    }

    public final void setListener(@Nullable2 CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.listener = onCheckedChangeListener;
    }


    public final long getTotalSizeValue(){
        return totalSize;
    }

    public final boolean isSelected(){
        return checked;
    }


    @NotNullValue
    public final String getType() {
        return this.type;
    }

    // Default-argument constructor: bits of the mask select the defaults
    public ScanResultGroup(String type, CompoundButton.OnCheckedChangeListener listener, long totalSize, boolean checked, int mask, DefaultArgsMarker marker) {
        // Bit 2 replaces the listener with null, bit 4 sets totalSize to 0 and bit 8 forces
        // checked to true. Bit 1 is never tested, so type is always taken as passed. For example,
        // mask 12 gives the passed listener, size 0 and checked true.
        this(type, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? 0L : totalSize, (mask & 8) != 0 ? true : checked);
    }


    /**
     * Positional accessor for the second field, the listener. component1 returns the first field,
     * type.
     */
    @Nullable2
    public final CompoundButton.OnCheckedChangeListener component2() {
        return this.listener;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    public final void setTotalSize(long j) {
        this.totalSize = j;
    }

    /**
     * Each set bit in i keeps the matching field of scanGroupInfo instead of the argument: 1 for
     * type, 2 for listener, 4 for totalSize and 8 for checked. The obj argument is unused. For
     * example, i = 11 keeps type, listener and checked, and takes only the size from j.
     */
    public static ScanResultGroup copy$default(ScanResultGroup scanGroupInfo, String str, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, long j, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = scanGroupInfo.type;
        }
        if ((i & 2) != 0) {
            onCheckedChangeListener = scanGroupInfo.listener;
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = onCheckedChangeListener;
        if ((i & 4) != 0) {
            j = scanGroupInfo.totalSize;
        }
        long j2 = j;
        if ((i & 8) != 0) {
            z = scanGroupInfo.checked;
        }
        return scanGroupInfo.copy(str, onCheckedChangeListener2, j2, z);
    }

    @NotNullValue
    public final String component1() {
        return this.type;
    }

    /**
     * Returns a new instance and leaves this one unchanged.
     */
    @NotNullValue
    public final ScanResultGroup copy(@NotNullValue String type, @Nullable2 CompoundButton.OnCheckedChangeListener listener, long totalSize, boolean checked) {
        KotlinChecks.checkNotNullParameter(type, "type");
        return new ScanResultGroup(type, listener, totalSize, checked);
    }


    @Nullable2
    public final CompoundButton.OnCheckedChangeListener getChangeListener() {
        return this.listener;
    }

    public final boolean isCheckedState() {
        return this.checked;
    }

    public final long getTotalSizeCopy() {
        return this.totalSize;
    }

    /**
     * Compares type, listener, totalSize and checked in that order, and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(@Nullable2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResultGroup)) {
            return false;
        }
        ScanResultGroup scanGroupInfo = (ScanResultGroup) obj;
        if (!KotlinChecks.areEqual((Object) this.type, (Object) scanGroupInfo.type)) {
            return false;
        }
        if (!KotlinChecks.areEqual((Object) this.listener, (Object) scanGroupInfo.listener)) {
            return false;
        }
        if (this.totalSize != scanGroupInfo.totalSize) {
            return false;
        }
        if (this.checked != scanGroupInfo.checked) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((type hash * 31 + listener hash, or 0 when null) * 31 + Long.hashCode(totalSize))
     * * 31, then adds 1 when checked is true.
     */
    @Override
    public int hashCode() {
        int hashCode = this.type.hashCode();
        int hashCode2 = (hashCode * 31) + (this.listener == null ? 0 : this.listener.hashCode());
        int hashCode3 = ((hashCode2 * 31) + Long.hashCode(this.totalSize)) * 31;
        boolean z = this.checked;
        if (z) {
            z = true;
        }
        return hashCode3 + (z ? 1 : 0);
    }

    /**
     * Labels the listener as changeListener and checked as isChecked.
     */
    @Override
    @NotNullValue
    public String toString() {
        return "ScanResultGroupModel(type=" + this.type + ", changeListener=" + this.listener + ", totalSize=" + this.totalSize + ", isChecked=" + this.checked + ")";
    }
}
