// Stand-in for Kotlin's Function1 under the name its character and result callers use: that interface.
package app.cleaner;

import kotlin.jvm.functions.Function1;

/** A function of one value. */
public interface CharFunction extends Function1<Object, Object> {
}
