// Stand-in for Lottie's LottieFrameInfo: the frame a property's value is asked for; no renderer fills it here.
package app.cleaner;

/** The frame being drawn. */
public class FrameInfo {
}
