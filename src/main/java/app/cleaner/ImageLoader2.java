/*
 * The result type of an image load, holding the decoded bitmap, its target view and the tag it was
 * requested under.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image loader as ImageLoadHandler knows it: the result of a load, shown on the main thread. No code
 * here starts such a load, so only its result type is written.
 */
public class ImageLoader2 {

    /** A finished load: the bitmap (null when it failed), the view it was for and the tag it was asked under. */
    public static class LoadResult {
        public Bitmap bitmap;
        public ImageView view;
        public String tag;
    }
}
