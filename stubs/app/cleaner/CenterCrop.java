// Stand-in for Glide's CenterCrop: scales an image to cover the wanted size and cuts off what
// sticks out, keeping the middle (an unknown size keeps the image as it is).
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Centre crop. */
public class CenterCrop {
    public Bitmap transform(Bitmap source, int width, int height) {
        // A size of zero or below returns the source here; Glide throws for such a size unless it
        // is SIZE_ORIGINAL.
        if (width <= 0 || height <= 0 || width == source.getWidth() && height == source.getHeight()) {
            return source;
        }
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
