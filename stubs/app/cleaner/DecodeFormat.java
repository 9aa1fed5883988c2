// Stand-in for the image-loading library (Glide-shaped): the pixel format a bitmap is decoded to.
package app.cleaner;

import android.graphics.Bitmap;

public enum DecodeFormat {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
