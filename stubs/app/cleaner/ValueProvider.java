// Stand-in for Lottie's SimpleLottieValueCallback: works out a property's value for a frame.
package app.cleaner;

/** A property's value for a frame. */
public interface ValueProvider {
    Object getValue(FrameInfo frameInfo);
}
