// Stand-in for the image library's size settings: by default an image is loaded at its own size (the value that
// Glide's Target.SIZE_ORIGINAL has).
package app.cleaner;

/** Image sizes. */
public final class ImageConfig {
    public static final int DEFAULT_SIZE = Integer.MIN_VALUE;

    private ImageConfig() {
    }
}
