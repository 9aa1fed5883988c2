/*
 * Describes one group by a fixed non-null title plus a mutable size and checked flag. setSize and
 * setChecked change the instance in place, while copy and copy$default build new ones. All three
 * fields take part in equals and hashCode, so either setter changes the object's equality and
 * hash.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailGroupModel {
    @NotNull
    public final String title;
    public long size;
    public boolean checked;

    public ImageDetailGroupModel(@NotNull String title, long size, boolean checked) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.size = size;
        this.checked = checked;
    }

    public final void setChecked(boolean value) {
        this.checked = value;
    }

    public final long getSize() {
        return this.size;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    // Uses default values for the arguments whose bits are set in mask.
    public ImageDetailGroupModel(String title, long size, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Bit 2 gives size 0 and bit 4 gives checked false; title has no default and must be
        // passed. Example: mask 6 yields size 0 and checked false whatever values were supplied.
        this(title, (mask & 2) != 0 ? 0 : size, (mask & 4) != 0 ? false : checked);
    }

    public final void setSize(long value) {
        this.size = value;
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ImageDetailGroupModel copy$default(ImageDetailGroupModel using, String title, long size, boolean checked, int mask, Object ignored) {
        // Bits 1, 2 and 4 map to title, size and checked, so mask 7 produces an instance equal to
        // the source.
        if ((mask & 1) != 0) {
            title = using.title;
        }
        if ((mask & 2) != 0) {
            size = using.size;
        }
        if ((mask & 4) != 0) {
            checked = using.checked;
        }
        return using.copy(title, size, checked);
    }

    @NotNull
    public final String getTitleValue() {
        return this.title;
    }

    @NotNull
    public final ImageDetailGroupModel copy(@NotNull String title, long size, boolean checked) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new ImageDetailGroupModel(title, size, checked);
    }

    public final long getSizeValue() {
        return this.size;
    }

    public final boolean isCheckedFlag() {
        return this.checked;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDetailGroupModel)) {
            return false;
        }
        ImageDetailGroupModel that = (ImageDetailGroupModel) other;
        if (!Intrinsics.areEqual((Object) this.title, (Object) that.title)) {
            return false;
        }
        if (this.size != that.size) {
            return false;
        }
        if (this.checked != that.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit size into an int. Example: with a title hash of 7, size 5
        // and checked true, the result is ((7*31)+5)*31+1 = 6883.
        int result = ((this.title.hashCode() * 31) + Long.hashCode(this.size)) * 31;
        return result + (this.checked ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanImageDetailGroupModel(title=" + this.title + ", size=" + this.size + ", isChecked=" + this.checked + ')';
    }
}
