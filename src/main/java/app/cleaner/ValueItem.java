/*
 * Single-method interface for items that expose a value of any type.
 */
package app.cleaner;

/** An item that carries a value. */
public interface ValueItem {
    Object getValue();
}
