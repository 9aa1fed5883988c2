// Stand-in for the date picker's selection listener (the Material library's is not public in the served version):
// a listener a picker page keeps for changes of its selection.
package app.cleaner;

/** Hears a picker's selection. */
public interface StateListener<S> {
}
