/*
 * Pairs one MediaFile with its WxCleanGroupItem2 parent and a checked flag that can be toggled in
 * place. file and parent are fixed at construction. The type acts as a value: equals and hashCode
 * cover all three fields, component1 to component3 return them for destructuring, and copy or
 * copy$default create new instances.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceDetailModel {
    /**
     * The only mutable field, yet it feeds equals and hashCode, so toggling it changes the
     * object's hash and its equality with copies made before the toggle.
     */
    public boolean isChecked;
    @NotNull
    public final MediaFile file;
    @NotNull
    public final WxCleanGroupItem2 parent;
    
    public VoiceDetailModel(@NotNull MediaFile file, @NotNull WxCleanGroupItem2 parent, boolean isChecked) {
        this.file = file;
        this.parent = parent;
        this.isChecked = isChecked;
    }
    
    @NotNull
    public final MediaFile getFile() {
        return this.file;
    }
    
    @NotNull
    public final WxCleanGroupItem2 getParent() {
        return this.parent;
    }
    
    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Returns the same flag as isChecked(), so both accessors always agree.
     */
    public final boolean getChecked() {
        return this.isChecked;
    }
    
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    
    // Uses unchecked when bit 4 of the mask is set.
    public VoiceDetailModel(MediaFile file, WxCleanGroupItem2 parent, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is tested; file and parent always come from the arguments.
        this(file, parent, (mask & 4) != 0 ? false : isChecked);
    }
    
    @NotNull
    public final MediaFile component1() {
        return this.file;
    }
    
    @NotNull
    public final WxCleanGroupItem2 component2() {
        return this.parent;
    }
    
    public final boolean component3() {
        return this.isChecked;
    }
    
    @NotNull
    public final VoiceDetailModel copy(@NotNull MediaFile file, @NotNull WxCleanGroupItem2 parent, boolean isChecked) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Both file and parent are checked for null before construction, which the primary
        // constructor does not do.
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new VoiceDetailModel(file, parent, isChecked);
    }
    
    // Keeps the current value of every argument whose bit is set in the mask.
    public static VoiceDetailModel copy$default(VoiceDetailModel source, MediaFile file, WxCleanGroupItem2 parent, boolean isChecked, int mask, Object marker) {
        // Example: mask 3 keeps the current file and parent and applies only the new checked flag.
        if ((mask & 1) != 0) {
            file = source.file;
        }
        
        if ((mask & 2) != 0) {
            parent = source.parent;
        }
        
        if ((mask & 4) != 0) {
            isChecked = source.isChecked;
        }
        
        return source.copy(file, parent, isChecked);
    }
    
    @Override
    @NotNull
    public String toString() {
        return "WxCleanVoiceDetailModel(file=" + this.file + ", parent=" + this.parent + ", isChecked=" + this.isChecked + ")";
    }
    
    @Override
    public int hashCode() {
        // Computed as ((file hash × 31) + parent hash) × 31 + checked, with checked as 1 or 0. For
        // a file hash of 3, a parent hash of 4 and checked false: (93 + 4) × 31 = 3007. The result
        // depends on how MediaFile and WxCleanGroupItem2 define their own hashes.
        int result = this.file.hashCode() * 31;
        result = (result + this.parent.hashCode()) * 31;
        boolean checked = this.isChecked;
        int checkedHash = 0;
        if (checked) {
            checkedHash = 1;
        }
        
        return result + checkedHash;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof VoiceDetailModel) {
                VoiceDetailModel model = (VoiceDetailModel)other;
                // file and parent are compared through their own equals, with null safety, and the
                // flag by value, so two models for the same file differ while only one of them is
                // checked.
                if (Intrinsics.areEqual(this.file, model.file) && Intrinsics.areEqual(this.parent, model.parent) && this.isChecked == model.isChecked) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
}
