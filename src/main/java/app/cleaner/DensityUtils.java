/*
 * Static helpers that convert between dp and px by the system display density, and that turn any
 * drawable into a bitmap.
 */
package app.cleaner;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * dp/px conversions by the display density, and drawables as bitmaps.
 */
public class DensityUtils {

    /**
     * Comes from the system resources, so an app's own configuration overrides don't change it.
     */
    public static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        // Same rounding in the other direction: 28 px at density 2.75 gives 10.18 + 0.5, cast to
        // 10 dp.
        return (int) (px / density() + 0.5f);
    }

    /**
     * A BitmapDrawable's own bitmap, otherwise the drawable drawn at its intrinsic size (at least
     * 1 by 1 pixel).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1 (a color drawable, for example), so each
        // side is raised to 1, because createBitmap throws on a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
