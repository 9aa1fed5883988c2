/*
 * Holds one non-null content string as an immutable value. Equality and hash follow the string
 * exactly, so instances with equal content can stand in for each other as map keys or list
 * entries. New values come from copy or copy$default, never from changing an instance.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailHeaderModel {
    @NotNull
    public final String content;

    public ImageDetailHeaderModel(@NotNull String content) {
        // A null argument is rejected here with an exception, which lets hashCode use content
        // without a null check.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ImageDetailHeaderModel copy$default(ImageDetailHeaderModel using, String content, int mask, Object ignored) {
        // Mask 1 reuses the source's content; mask 0 uses the passed string.
        if ((mask & 1) != 0) {
            content = using.content;
        }
        return using.copy(content);
    }

    @NotNull
    public final String getContentText() {
        return this.content;
    }

    @NotNull
    public final ImageDetailHeaderModel copy(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new ImageDetailHeaderModel(content);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDetailHeaderModel)) {
            return false;
        }
        ImageDetailHeaderModel that = (ImageDetailHeaderModel) other;
        if (!Intrinsics.areEqual((Object) this.content, (Object) that.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanImageDetailHeaderModel(content=" + this.content + ')';
    }
}
