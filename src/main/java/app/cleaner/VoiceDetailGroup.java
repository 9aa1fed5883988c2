/*
 * Holds one titled group entry: a fixed title plus a size and a checked flag that callers can
 * change in place. It acts as a value. equals and hashCode take all three fields into account, and
 * component1 to component3 expose them in declaration order for destructuring. copy and
 * copy$default return new instances instead of editing this one.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceDetailGroup {
    @NotNull
    public final String            title;
    /**
     * Both size and checked can change after construction yet feed hashCode, so an instance
     * mutated while it is a key in a hash-based collection can no longer be found there.
     */
    public long              size;
    public boolean           checked;
    
    public VoiceDetailGroup(@NotNull String title, long size, boolean checked) {
        this.title = title;
        this.size = size;
        this.checked = checked;
    }
    
    // Uses size 0 and unchecked for the arguments whose bit is set in the mask.
    public VoiceDetailGroup(String title, long size, boolean checked, int mask, DefaultConstructorMarker marker) {
        // The mask's bit 1 is never tested, so the title always comes from the argument.
        this(title, (mask & 2) != 0 ? 0L : size, (mask & 4) != 0 ? false : checked);
    }
    
    @NotNull
    public final String getTitle() {
        return this.title;
    }
    
    public final long getSize() {
        return this.size;
    }
    
    public final void setSize(long size) {
        this.size = size;
    }
    
    public final boolean isChecked() {
        return this.checked;
    }
    
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
    
    @NotNull
    public final String component1() {
        return this.title;
    }
    
    public final long component2() {
        return this.size;
    }
    
    public final boolean component3() {
        return this.checked;
    }
    
    @NotNull
    public final VoiceDetailGroup copy(@NotNull String title, long size, boolean checked) {
        // A null title is rejected with an exception here, although the primary constructor
        // accepts it.
        Intrinsics.checkNotNullParameter(title, "title");
        return new VoiceDetailGroup(title, size, checked);
    }
    
    // Keeps the current value of every argument whose bit is set in the mask.
    public static VoiceDetailGroup copy$default(VoiceDetailGroup source, String title, long size, boolean checked, int mask, Object marker) {
        // Example: mask 1 keeps the current title and uses the passed size and checked flag; mask
        // 7 yields a copy equal to the source.
        if ((mask & 1) != 0) {
            title = source.title;
        }
        
        if ((mask & 2) != 0) {
            size = source.size;
        }
        
        if ((mask & 4) != 0) {
            checked = source.checked;
        }
        
        return source.copy(title, size, checked);
    }
    
    @Override
    @NotNull
    public String toString() {
        return "WxCleanVoiceDetailGroupModel(title=" + this.title + ", size=" + this.size + ", isChecked=" + this.checked + ")";
    }
    
    @Override
    public int hashCode() {
        // Computed as ((title hash × 31) + size hash) × 31 + checked, with checked as 1 or 0. With
        // a title hashing to 4, size 3 and checked false: (124 + 3) × 31 + 0 = 3937. A null title
        // makes this throw.
        int result = this.title.hashCode() * 31;
        int sizeHash = Long.valueOf(this.size).hashCode();
        result = (result + sizeHash) * 31;
        boolean isChecked = this.checked;
        int checkedHash = 0;
        if (isChecked) {
            checkedHash = 1;
        }
        
        return result + checkedHash;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof VoiceDetailGroup) {
                VoiceDetailGroup group = (VoiceDetailGroup)other;
                // Titles are compared with null-safe equality, and size and checked directly;
                // identical field values make two distinct instances equal.
                if (Intrinsics.areEqual((Object)this.title, (Object)group.title) && this.size == group.size && this.checked == group.checked) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
}
