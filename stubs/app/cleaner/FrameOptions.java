// Stand-in for the options that a frame provider is asked to render with.
package app.cleaner;

/** Render options. */
public class FrameOptions {
}
