/*
 * Empty class with no fields or methods.
 */
package app.cleaner;

public class EmptyStub {
}
