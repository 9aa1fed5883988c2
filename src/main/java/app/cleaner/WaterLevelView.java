/*
 * Paints a filled rectangle from the bottom edge up to a height proportional to a clamped
 * progress; setProgress stores the value and asks for a redraw.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery water level: fills the view from the bottom up to the progress (0 to 1).
 */
public class WaterLevelView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public WaterLevelView(Context context) {
        this(context, null);
    }

    public WaterLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#8038D98A"));
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top edge in pixels: a 200 px view at progress 0.25 gets a top of 150 and fills its
        // lowest 50 px.
        float top = getHeight() * (1f - progress);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
