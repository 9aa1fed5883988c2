// Stand-in for Kotlin's kotlin.collections.AbstractList, whose size() Java subclasses cannot override (Kotlin makes
// it final over getSize()): the JDK's AbstractList, a read-only list over get() and size().
package app.cleaner;

import java.util.AbstractList;

/** A read-only list. */
public abstract class De<E> extends AbstractList<E> {
}
