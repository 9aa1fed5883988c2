// Stand-in for the date picker's selection holder (DateSelector in the Material library): what a picker page
// selects from.
package app.cleaner;

/** Holds a picker's selection. */
public interface StateSource<S> {
}
