// Stand-in for FreeReflection, which is not served: on the JVM there is no hidden-API restriction to lift, so
// unsealing has nothing to do and reports success (0), as the real call does when it succeeds.
package me.weishu.reflection;

import android.content.Context;

/** Lifts the platform's restriction on reflective calls into hidden APIs. */
public class Reflection {
    private Reflection() {
    }

    public static int unseal(Context context) {
        // Never gives a nonzero result here, unlike FreeReflection, which can report failure.
        return 0;
    }
}
