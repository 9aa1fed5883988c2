/*
 * Static pass-throughs to Kotlin's Intrinsics for Java callers, adding the checkNotNull variants.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string concatenation. */
public final class KtIntrinsics {
    private KtIntrinsics() {
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException when the value is null.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        // Throws NullPointerException carrying the given message.
        Intrinsics.checkNotNull(value, message);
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
