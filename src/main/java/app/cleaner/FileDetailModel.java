/*
 * Pairs a MediaFile with the WxCleanGroupItem it belongs to and a mutable checked flag. file and
 * parent are fixed at construction and are non-null. Only checked can change, through setChecked.
 * Because equals and hashCode cover all three fields, toggling checked changes both results. copy
 * and copy$default return new instances and leave the source as it was.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetailModel {
    @NotNull
    public final MediaFile file;
    @NotNull
    public final WxCleanGroupItem parent;
    public boolean checked;

    public FileDetailModel(@NotNull MediaFile file, @NotNull WxCleanGroupItem parent, boolean checked) {
        // Both references are null-checked up front; checked is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.file = file;
        this.parent = parent;
        this.checked = checked;
    }

    public final void setChecked(boolean value) {
        this.checked = value;
    }

    @NotNull
    public final MediaFile getFile() {
        return this.file;
    }

    @NotNull
    public final WxCleanGroupItem getParentNode() {
        return this.parent;
    }

    public final boolean isCheckedState() {
        return this.checked;
    }

    // Uses default values for the arguments whose bits are set in mask.
    public FileDetailModel(MediaFile file, WxCleanGroupItem parent, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Only bit 4, the third argument, has a default: with that bit set, checked becomes false
        // whatever was passed. file and parent are always taken as given and are still
        // null-checked by the primary constructor.
        this(file, parent, (mask & 4) != 0 ? false : checked);
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static FileDetailModel copy$default(FileDetailModel using, MediaFile file2, WxCleanGroupItem parent2, boolean checked2, int mask, Object ignored) {
        // Bits 1, 2 and 4 map to file, parent and checked. For example, mask 6 keeps the new file
        // but reuses the source's parent and checked state.
        if ((mask & 1) != 0) {
            file2 = using.file;
        }
        if ((mask & 2) != 0) {
            parent2 = using.parent;
        }
        if ((mask & 4) != 0) {
            checked2 = using.checked;
        }
        return using.copy(file2, parent2, checked2);
    }

    @NotNull
    public final FileDetailModel copy(@NotNull MediaFile file, @NotNull WxCleanGroupItem parent, boolean checked) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FileDetailModel(file, parent, checked);
    }

    @NotNull
    public final MediaFile getFileItem() {
        return this.file;
    }

    @NotNull
    public final WxCleanGroupItem getParent() {
        return this.parent;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileDetailModel)) {
            return false;
        }
        FileDetailModel that = (FileDetailModel) other;
        // Fields are compared in declaration order. file and parent use null-safe equals, and
        // checked uses a plain comparison.
        if (!Intrinsics.areEqual(this.file, that.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent, that.parent)) {
            return false;
        }
        if (this.checked != that.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds file, parent and checked with the usual multiplier of 31, counting checked as 1 or
        // 0. Int overflow wraps silently, which does no harm to a hash.
        int result = ((this.file.hashCode() * 31) + this.parent.hashCode()) * 31;
        return result + (this.checked ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanFileDetailModel(file=" + this.file + ", parent=" + this.parent + ", isChecked=" + this.checked + ')';
    }
}
