/*
 * Draws a shine band over a button. startAnimation drives shineProgress from 0 to 1 in a repeating
 * linear loop, each frame invalidates, and onDraw paints the band at a position derived from that
 * progress. A progress of -1 means no band; stopAnimation, resetState and detaching all restore
 * it.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Call-to-action button: while animating, a light band sweeps across it from left to right.
 */
public class CleanButton extends AppCompatButton {

    public static final long SWEEP_DURATION = 1500L;
    public static final int SHINE_COLOR = Color.parseColor("#55FFFFFF");

    public final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator shineAnimator;
    /**
     * -1 is the idle marker that onDraw checks; any value from 0 to 1 is a sweep position.
     */
    public float shineProgress = -1f;

    public CleanButton(Context context) {
        super(context);
        shinePaint.setColor(SHINE_COLOR);
    }

    public CleanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shinePaint.setColor(SHINE_COLOR);
    }

    public CleanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shinePaint.setColor(SHINE_COLOR);
    }

    public void startAnimation() {
        // Cancelling first keeps a second start from leaving an older animator still writing
        // shineProgress alongside the new one.
        stopAnimation();
        shineAnimator = ValueAnimator.ofFloat(0f, 1f);
        shineAnimator.setDuration(SWEEP_DURATION);
        shineAnimator.setInterpolator(new LinearInterpolator());
        shineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shineAnimator.addUpdateListener(animation -> {
            shineProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        shineAnimator.start();
    }

    public void stopAnimation() {
        if (shineAnimator != null) {
            shineAnimator.cancel();
            shineAnimator = null;
        }
        shineProgress = -1f;
        // Redraw so that a band painted in the last frame disappears.
        invalidate();
    }

    /** Back to rest: no shine, at its own size (the circle's pulses scale it between 0.9 and 1.1). */
    public void resetState() {
        stopAnimation();
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shineProgress < 0f) {
            return;
        }
        // The band is a third of the width and starts fully left of the button.
        float band = getWidth() / 3f;
        // At progress 0 the band spans -band to 0, wholly off the left edge; at 1 it starts at the
        // width, wholly off the right. For a 300 px button, band is 100 and at 0.5 left is -100 +
        // 0.5 * 400 = 100.
        float left = -band + shineProgress * (getWidth() + band);
        canvas.drawRect(left, 0, left + band, getHeight(), shinePaint);
    }
}
