/*
 * Represents one image entry: a file path, a size, the ImageGroupItem it belongs to, and a mutable
 * checked flag. filePath, size and parent are final, and only checked changes, via setChecked.
 * Every field takes part in equals and hashCode, so comparing two entries also compares their
 * parents through ImageGroupItem's own equals. getFilePathValue, getSizeValue, getParentValue and
 * isCheckedFlag return the same fields as the plain getters.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailModel {
    @NotNull
    public final String filePath;
    public final long size;
    @NotNull
    public final ImageGroupItem parent;
    public boolean checked;

    public ImageDetailModel(@NotNull String filePath, long size, @NotNull ImageGroupItem parent, boolean checked) {
        // filePath and parent are null-checked. size may be any long, including zero or negative,
        // since nothing here limits it.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.filePath = filePath;
        this.size = size;
        this.parent = parent;
        this.checked = checked;
    }

    public final void setChecked(boolean value) {
        this.checked = value;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    @NotNull
    public final ImageGroupItem getParent() {
        return this.parent;
    }

    public final long getSize() {
        return this.size;
    }

    // Uses default values for the arguments whose bits are set in mask.
    public ImageDetailModel(String filePath, long size, ImageGroupItem parent, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Only bit 8, the fourth argument, has a default, which sets checked to false. filePath,
        // size and parent are always taken as passed.
        this(filePath, size, parent, (mask & 8) != 0 ? false : checked);
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ImageDetailModel copy$default(ImageDetailModel using, String filePath, long size, ImageGroupItem imageGroupParent, boolean checked, int mask, Object ignored) {
        // Bits 1, 2, 4 and 8 map to filePath, size, parent and checked. Example: mask 12 keeps the
        // new path and size and reuses the source's parent and checked flag.
        if ((mask & 1) != 0) {
            filePath = using.filePath;
        }
        if ((mask & 2) != 0) {
            size = using.size;
        }
        if ((mask & 4) != 0) {
            imageGroupParent = using.parent;
        }
        if ((mask & 8) != 0) {
            checked = using.checked;
        }
        return using.copy(filePath, size, imageGroupParent, checked);
    }

    @NotNull
    public final String getFilePathValue() {
        return this.filePath;
    }

    @NotNull
    public final ImageDetailModel copy(@NotNull String filePath, long size, @NotNull ImageGroupItem parent, boolean checked) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ImageDetailModel(filePath, size, parent, checked);
    }

    public final long getSizeValue() {
        return this.size;
    }

    public final boolean isCheckedFlag() {
        return this.checked;
    }

    @NotNull
    public final ImageGroupItem getParentValue() {
        return this.parent;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDetailModel)) {
            return false;
        }
        ImageDetailModel that = (ImageDetailModel) other;
        if (!Intrinsics.areEqual((Object) this.filePath, (Object) that.filePath)) {
            return false;
        }
        if (this.size != that.size) {
            return false;
        }
        // The parent comparison relies on ImageGroupItem.equals, so the result depends on how that
        // type defines equality.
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
        // Folds in the same order as equals: filePath, size, parent, then checked as 1 or 0. Each
        // step multiplies by 31, and int overflow wraps silently.
        int result = ((((this.filePath.hashCode() * 31) + Long.hashCode(this.size)) * 31) + this.parent.hashCode()) * 31;
        return result + (this.checked ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanImageDetailModel(filePath=" + this.filePath + ", size=" + this.size + ", parent=" + this.parent + ", checked=" + this.checked + ')';
    }
}
