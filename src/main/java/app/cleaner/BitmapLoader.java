/*
 * Declares a single hook that turns a bitmap request into a bitmap.
 */
package app.cleaner;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {

    /**
     * May return null, as the annotation allows.
     */
    @Nullable
    Bitmap decode(BitmapRequest request);
}
