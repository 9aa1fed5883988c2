/*
 * Static forwards to Kotlin's StringsKt for indexOf, contains and iteration; a bit mask resets
 * arguments to their defaults before each call.
 */
package app.cleaner;

import kotlin.collections.CharIterator;
import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence extensions, in the form compiled code calls them: the int mask marks the
 * arguments left at their defaults (bit 1 the second argument, bit 2 the third).
 */
public final class CharSequences {
    private CharSequences() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase,
                              int mask, Object unused) {
        // mask & 2 resets startIndex to 0 and mask & 4 resets ignoreCase to false, so mask 6
        // searches from the start, case-sensitive. The last argument is ignored.
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase,
                                   int mask, Object unused) {
        // Here mask & 2 resets ignoreCase, so mask 2 makes the search case-sensitive.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharIterator charIterator(CharSequence text) {
        return StringsKt.iterator(text);
    }
}
