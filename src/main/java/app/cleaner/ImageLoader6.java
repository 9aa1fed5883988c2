/*
 * Declares an image-loading service with two groups of methods. One group holds lifecycle and
 * memory hooks keyed by a Context. The other loads a URL, a file or any source object into an
 * ImageView, each tuned by an Options value. Options carries the target size, scale type,
 * animation flag and an error resource, and is built through its constructor or the ofDefault and
 * ofAuto factories.
 */
package app.cleaner;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader6 {
    void clearMemory(Context context);

    void pause(Context context);

    void resume(Context context);

    void stop(Context context);

    void trimMemory(Context context, int level);

    class Options {
        public static final int MODE_NONE = -1;
        public static final int MODE_ONE = 1;
        public static final int MODE_THREE = 3;
        public static final int MODE_TWO = 2;
        public static final int MODE_ZERO = 0;
        public boolean animate;
        public int errorResId = 0;
        public int height = -1;
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        public int width = -1;

        /**
         * Despite the parameter names, side sets height and layoutStyle sets width, so the height
         * goes first.
         */
        public Options(int side, int layoutStyle, boolean b, int resId) {
            this.errorResId = resId;
            this.animate = b;
            this.height = side;
            this.width = layoutStyle;
        }

        public static Options ofDefault() {
            // Uses ImageConfig.DEFAULT_SIZE for both sides, with animation on and error resource
            // 0.
            int i = ImageConfig.DEFAULT_SIZE;
            return new Options(i, i, true, 0);
        }

        /**
         * Both sides are -1, the same values the fields start with.
         */
        public static Options ofAuto() {
            return new Options(-1, -1, true, 0);
        }

        /**
         * Returns this so the call can be chained onto a factory, as in
         * Options.ofAuto().setScaleType(...).
         */
        public Options setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }

    void loadUrl(Context context, ImageView imageView, String url, Options options);

    void loadFile(Context context, ImageView imageView, File file, Options options);

    void loadWithPlaceholder(Context context, Object source, ImageView imageView, int resId, Options options);

    void load(Context context, Object source, ImageView imageView, Options options);
}
