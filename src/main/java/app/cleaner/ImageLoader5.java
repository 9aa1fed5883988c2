/*
 * Decodes picture files on a shared pool of two background threads and posts each bitmap back to
 * the main thread. The view's tag records the last path requested for it, and a result is applied
 * only while the tag still matches, so a stale decode never overwrites a newer one.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture file into an ImageView off the main thread, scaled down on decoding:
 * loadImage() for list thumbnails, load() for the full-screen preview. A view that has been bound
 * to another path meanwhile (a recycled row) keeps the newer picture.
 */
public class ImageLoader5 {
    /**
     * Target edge for thumbnails; the sampling loop in decode() keeps both sides at or above this.
     */
    public static final int THUMBNAIL_SIZE = 200;

    /**
     * Shared by all loads; at most two decodes run at once, and the rest queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(ImageView view, String path) {
        load(view, path, THUMBNAIL_SIZE);
    }

    public static void load(ImageView view, String path) {
        load(view, path, view.getResources().getDisplayMetrics().widthPixels);
    }

    private static void load(final ImageView view, final String path, final int targetSize) {
        if (view == null) {
            return;
        }
        // The tag is set before any work starts so that every earlier pending result for this view
        // stops matching.
        view.setTag(path);
        // Clears the old picture at once so a recycled row never shows the previous path's image.
        view.setImageDrawable(null);
        if (path == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = decode(path, targetSize);
            MAIN.post(() -> {
                // A null bitmap means the decode failed, and the view is then left empty.
                if (bitmap != null && path.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    /** The picture at path, sampled down by powers of two while both sides stay over targetSize. */
    public static Bitmap decode(String path, int targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example with a 1600x1200 file and target 200: sample goes to 2, then 4; 8 would give a
        // height of 150, below 200, so the file decodes at 400x300.
        while (options.outWidth / (sample * 2) >= targetSize && options.outHeight / (sample * 2) >= targetSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
