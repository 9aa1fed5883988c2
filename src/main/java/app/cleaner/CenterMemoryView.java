/*
 * A frame that draws a 90° arc over its children while a looping animator turns it once a second.
 * start() creates the animator, and each frame stores the angle and redraws. stop() or detaching
 * from the window drops the animator, so no arc is drawn.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Memory gauge in the middle of the boost screen. Between start() and stop() a loading arc turns
 * round its children.
 */
public class CenterMemoryView extends FrameLayout {

    public static final long TURN_DURATION = 1000L;
    public static final float SWEEP_ANGLE = 90f;

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public ValueAnimator turnAnimator;
    public float angle;

    public CenterMemoryView(Context context) {
        this(context, null);
    }

    public CenterMemoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterMemoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the arc would never
        // be drawn.
        setWillNotDraw(false);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp: on a density 2 screen it is 8 px.
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.WHITE);
    }

    public void start() {
        // A second start() while the arc is turning is ignored, so only one animator drives the
        // angle.
        if (turnAnimator != null) {
            return;
        }
        turnAnimator = ValueAnimator.ofFloat(0f, 360f);
        turnAnimator.setDuration(TURN_DURATION);
        turnAnimator.setInterpolator(new LinearInterpolator());
        turnAnimator.setRepeatCount(ValueAnimator.INFINITE);
        turnAnimator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        turnAnimator.start();
    }

    public void stop() {
        if (turnAnimator != null) {
            turnAnimator.cancel();
            turnAnimator = null;
        }
        // Redraws once more so the last arc is wiped.
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless animator, so it does not keep redrawing the detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (turnAnimator == null) {
            return;
        }
        // The arc sits in a centered square, inset by the stroke width: a 300×200 view with an 8
        // px stroke gives size 200, left 50, top 0 and the rect (58, 8, 242, 192).
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // Android counts 0° at three o'clock, so subtracting 90 starts the arc at twelve o'clock
        // when the angle is 0; it then sweeps a quarter turn clockwise.
        canvas.drawArc(arcRect, angle - 90f, SWEEP_ANGLE, false, arcPaint);
    }
}
