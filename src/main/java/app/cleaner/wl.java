package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string concatenation, under the short names the compiled code calls. */
public final class wl {
    private wl() {
    }

    public static void O000000o(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String O000000o(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static void O00000o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void O00000oO(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void O0000o00(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
