/*
 * Holds one non-null content string as an immutable value with structural equality. Two instances
 * are equal exactly when their strings are equal, and the hash is the string's own hash. Nothing
 * changes an instance; copy and copy$default build a new one instead.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailHeaderModel {
    @NotNull
    public final String content;

    public FileDetailHeaderModel(@NotNull String content) {
        // A null argument fails here with an exception before the field is set, so content is
        // never null and hashCode can use it without a check.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static FileDetailHeaderModel copy$default(FileDetailHeaderModel using, String content, int mask, Object ignored) {
        // With mask 1 the passed content is ignored and the source's string is reused, which gives
        // an equal copy; with mask 0 the passed string is used.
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
    public final FileDetailHeaderModel copy(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new FileDetailHeaderModel(content);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileDetailHeaderModel)) {
            return false;
        }
        FileDetailHeaderModel that = (FileDetailHeaderModel) other;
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
        return "WxCleanFileDetailHeaderModel(content=" + this.content + ')';
    }
}
