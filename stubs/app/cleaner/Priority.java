// Stand-in for Glide's Priority.
package app.cleaner;

/** How soon a load should run. */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
