/*
 * Holds one non-null title string as an immutable value. Equality, hash and the text of toString
 * all come from that one field. copy and copy$default return new instances.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ScanTitleModel {
    @NotNull
    public final String title;

    public ScanTitleModel(@NotNull String title) {
        // A null argument fails here with an exception, so title is always set and hashCode can
        // use it directly.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ScanTitleModel copy$default(ScanTitleModel using, String title, int mask, Object ignored) {
        // Mask 1 reuses the source's title and ignores the passed one.
        if ((mask & 1) != 0) {
            title = using.title;
        }
        return using.copy(title);
    }

    @NotNull
    public final String getTitleText() {
        // Returns the same field as getTitle.
        return this.title;
    }

    @NotNull
    public final ScanTitleModel copy(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new ScanTitleModel(title);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanTitleModel)) {
            return false;
        }
        ScanTitleModel that = (ScanTitleModel) other;
        if (!Intrinsics.areEqual((Object) this.title, (Object) that.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanScanTitleModel(title=" + this.title + ')';
    }
}
