/*
 * Static forwarders to Kotlin's Intrinsics: each throws when the value is null, naming the
 * expression or parameter in the message. checkParameter and checkParameterIsNotNull run the same
 * check.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, under the names older compiled code calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * The bare form gives no name, so its failure message says nothing about which value was null.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
