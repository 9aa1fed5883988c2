/*
 * Static pass-throughs to Kotlin's Intrinsics for Java callers.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, equality and string concatenation. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls count as equal.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws NullPointerException naming the expression when the value is null.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String stringPlus(String prefix, Object value) {
        // A null prefix is written as the text "null".
        return Intrinsics.stringPlus(prefix, value);
    }
}
