// Stand-in for the mediation ad SDK: the screen orientation of a request.
package app.cleaner;

public enum AdOrientation {
    VERTICAL
}
