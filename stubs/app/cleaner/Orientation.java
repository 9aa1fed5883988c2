// Stand-in for the mediation ad SDK: the screen orientation of a native or reward request.
package app.cleaner;

public enum Orientation {
    VERTICAL
}
