// Stand-in for Glide's RoundedCorners: draws an image with its corners rounded to the radius.
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Rounded corners. */
public class RoundedCorners {
    public final int radius;

    /**
     * Any radius is kept here; Glide's constructor rejects a radius of zero or less.
     */
    public RoundedCorners(int radius) {
        this.radius = radius;
    }

    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }
}
