// Stand-in for Lottie's LottieValueCallback: the value that an animated property takes in each frame, here one
// fixed value unless a subclass works it out from the frame.
package app.cleaner;

/** Gives an animated property's value. */
public class ValueCallback {
    public Object value;

    public Object getValue(FrameInfo frameInfo) {
        return value;
    }
}
