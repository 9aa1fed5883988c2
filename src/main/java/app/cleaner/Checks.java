/*
 * Static forwards to Kotlin's Intrinsics under older names: areEqual compares with null handled,
 * and checkParameterIsNotNull throws, naming the parameter, when the value is null.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check and equality, under older names. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
