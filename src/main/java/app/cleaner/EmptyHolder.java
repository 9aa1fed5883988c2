/*
 * Declares a class with no members, state or behaviour.
 */
package app.cleaner;

public class EmptyHolder {
}
