/*
 * areEqual treats two nulls as equal and one null as unequal, and otherwise uses equals;
 * checkNotNullParameter throws on null, naming the parameter.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check and equality. */
public final class NullSafety {
    private NullSafety() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
