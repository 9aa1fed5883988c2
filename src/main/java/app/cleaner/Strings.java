/*
 * Forwards to Kotlin's StringsKt.replace, which replaces every occurrence, after applying
 * ignoreCase's default when the mask flags it as not supplied.
 */
package app.cleaner;

import kotlin.text.StringsKt;

/** Kotlin's String.replace, in the form compiled code calls it (mask bit 4: ignoreCase left at false). */
public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase,
                                 int mask, Object unused) {
        // Only bit 4 of the mask is read; for example, mask 4 with ignoreCase true still matches
        // case-sensitively.
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
