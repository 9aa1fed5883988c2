// Stand-in for a Glide listener that does nothing with a load's outcome.
package app.cleaner;

/** Ignores a load's outcome. */
public class NoopTarget {
}
