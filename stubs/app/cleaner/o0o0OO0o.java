// Stand-in for Glide's Priority under its short name.
package app.cleaner;

/** How soon a load should run. */
public enum o0o0OO0o {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
