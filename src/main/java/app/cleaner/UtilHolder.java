/*
 * Declares an empty final class with no fields or methods.
 */
package app.cleaner;

public final class UtilHolder {
}
