// Stand-in for AndroidX Print's PrintHelper. AndroidX Print is served (androidx.print:print), but not under the
// short renamed names that its bitmap-printing task here calls, so this stands in under them:
// the context, whether the platform reports a page's content margins right (all but API 23), the grey copy of a
// bitmap printed in monochrome, and the matrix that fits or fills a bitmap into a page's content.
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

/** Prints bitmaps. */
public class ooo0Ooo {
    public static final int SCALE_MODE_FILL = 2;

    public static final int COLOR_MODE_MONOCHROME = 1;

    public static final boolean O00000o = Build.VERSION.SDK_INT != 23;

    public final Context O0000OoO;

    public ooo0Ooo(Context context) {
        this.O0000OoO = context;
    }

    public static Bitmap O000000o(Bitmap original, int colorMode) {
        if (colorMode != COLOR_MODE_MONOCHROME) {
            return original;
        }
        Bitmap grey = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix noColour = new ColorMatrix();
        noColour.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(noColour));
        new Canvas(grey).drawBitmap(original, 0, 0, paint);
        return grey;
    }

    public static Matrix O000000o(int imageWidth, int imageHeight, RectF content, int fittingMode) {
        Matrix matrix = new Matrix();
        float scale = content.width() / imageWidth;
        scale = fittingMode == SCALE_MODE_FILL
                ? Math.max(scale, content.height() / imageHeight)
                : Math.min(scale, content.height() / imageHeight);
        matrix.postScale(scale, scale);
        matrix.postTranslate((content.width() - imageWidth * scale) / 2, (content.height() - imageHeight * scale) / 2);
        return matrix;
    }
}
