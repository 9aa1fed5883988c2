/*
 * Final subclass with no members of its own that uses PlainItemAnimatorBase's behaviour unchanged.
 */
package app.cleaner;

public final class PlainItemAnimator extends PlainItemAnimatorBase {
}
