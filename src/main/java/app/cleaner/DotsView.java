/*
 * Custom view that draws count filled circles of diameter size evenly around a ring centred in the
 * view. Each setter stores its value and invalidates the view, so the next draw uses it.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of small dots: count dots of the given diameter (px), evenly spaced on a circle that
 * fills the view. DotVortexView shrinks and fades it.
 */
public class DotsView extends View {

    /**
     * One paint is shared by all the dots, and setColor changes it in place.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int count;
    public int size;

    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Drops whatever animation still runs on the dots.
     */
    public void reset() {
        clearAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws nothing, which also keeps the angle step below from
        // dividing by zero.
        if (count <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = size / 2f;
        // The ring radius is half the shorter side minus one dot radius, so the dots touch the
        // edge but stay inside it: a 100x80 view with size 10 gives 40 - 5 = 35.
        float ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < count; i++) {
            // Dots are 2π/count apart, starting at angle 0 to the right of the centre; with count
            // 4, y grows downward, so they sit right, bottom, left and top.
            double a = 2 * Math.PI * i / count;
            canvas.drawCircle(cx + (float) (ring * Math.cos(a)), cy + (float) (ring * Math.sin(a)), dot, paint);
        }
    }
}
