// Stand-in for Lottie's RenderMode: how an animation is drawn.
package app.cleaner;

/** Hardware, software, or chosen by the library. */
public enum RenderMode {
    HARDWARE,
    SOFTWARE,
    AUTOMATIC
}
