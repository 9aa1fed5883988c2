/*
 * Immutable title-and-summary pair for a result header, with value semantics. equals compares both
 * strings, hashCode combines them, and both copy forms return a new instance instead of changing
 * this one. component1 and component2 return title and summary in declaration order.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class CleanResultHeaderModel {
    @NotNull
    public final String title;

    @NotNull
    public final String summary;

    public CleanResultHeaderModel(@NotNull String title, @NotNull String summary) {
        this.title = title;
        this.summary = summary;
    }

    @NotNull
    public final String component1() {
        return this.title;
    }

    @NotNull
    public final String component2() {
        return this.summary;
    }

    // Default-argument form of copy: each set bit in mask keeps the current value.
    public static CleanResultHeaderModel copy(CleanResultHeaderModel model, String title, String summary, int mask, Object marker) {
        // Example: mask 0x2 takes the passed title and keeps this model's summary; the marker
        // argument is never read.
        if ((mask & 0x1) != 0)
            title = model.title;
        if ((mask & 0x2) != 0)
            summary = model.summary;
        return model.copy(title, summary);
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final CleanResultHeaderModel copy(@NotNull String title, @NotNull String summary) {
        return new CleanResultHeaderModel(title, summary);
    }

    @NotNull
    public final String getSummary() {
        return this.summary;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other)
            return true;
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof CleanResultHeaderModel))
            return false;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.title, ((CleanResultHeaderModel)other).title))
            return false;
        if (!Intrinsics.areEqual(this.summary, ((CleanResultHeaderModel)other).summary))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: title hash 10 and summary hash 3 give 10*31+3 = 313. The constructor does not
        // check for null, so a null field makes this throw.
        return this.title.hashCode() * 31 + this.summary.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CommonCleanResultHeaderModel(title=" + this.title + ", summary=" + this.summary + ')';
    }
}
