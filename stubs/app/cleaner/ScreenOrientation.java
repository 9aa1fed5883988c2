// Stand-in for the mediation ad SDK: the screen orientation of a full-screen video request.
package app.cleaner;

public enum ScreenOrientation {
    VERTICAL
}
