/*
 * Draws a filled rounded rectangle that grows past its bounds and shrinks back, driven by a
 * reversing 0-to-1 ValueAnimator started in the constructor. onBoundsChange sets the size and the
 * full extra growth, draw scales that growth by the current animated value, and while the value
 * rises a larger fading ring is drawn around the rectangle too.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BreathingDrawable extends AnimatorDrawable {

    public static final String TAG = "BreathingDrawable";

    public static final float DEFAULT_SCALE_X = 1.1f;
    public static final float DEFAULT_SCALE_Y = 1.2f;

    /**
     * Hold the configured scale minus one, the extra fraction of the size added at full breath; a
     * scale of 1.1 is stored as 0.1.
     */
    public final float widthScale;
    public final float heightScale;
    public float width;
    public float height;
    public final Paint paint;
    public float breathWidth;
    public float breathHeight;
    public final int cornerRadius;

    /**
     * Animated value seen by the previous draw; comparing against it tells whether the animation
     * is in its rising half.
     */
    public float lastValue;

    public BreathingDrawable(float widthScale, float heightScale, int color, int cornerRadius, int duration) {
        // A scale below 1 would give negative growth and shrink the shape, so it falls back to the
        // default; exactly 1 is kept and gives no growth.
        if (heightScale < 1.0f) heightScale = DEFAULT_SCALE_Y;
        if (widthScale < 1.0f) widthScale = DEFAULT_SCALE_X;

        this.widthScale = widthScale - 1.0f;
        this.heightScale = heightScale - 1.0f;
        this.cornerRadius = cornerRadius;

        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(color);

        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.setDuration(duration);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.animator.addUpdateListener(this);
        this.animator.start();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            float value = (float) animator.getAnimatedValue();

            float breathWidth = this.breathWidth * value;
            float breathHeight = this.breathHeight * value;
            // The growth is split evenly on both sides of the origin: with width 200, breathWidth
            // 20 and value 0.5, left is -5 and right is 205.
            float left = -breathWidth / 2.0f;
            float top = -breathHeight / 2.0f;
            float right = left + breathWidth + width;
            float bottom = top + breathHeight + height;

            paint.setAlpha(255);
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);

            // 放大阶段额外绘制一圈逐渐透明的外环
            if (value > lastValue) {
                // The ring fades as it grows: at value 0.5 the alpha is 127 and its extra size is
                // four times the rectangle's, 40 when the scaled breathWidth is 10.
                float alpha = 255 - value * 255;
                paint.setAlpha((int) alpha);

                float breathWidth2 = breathWidth * 4.0f;
                float breathHeight2 = breathHeight * 4.0f;
                float left2 = -breathWidth2 / 2.0f;
                float top2 = -breathHeight2 / 2.0f;
                float right2 = left2 + breathWidth2 + width;
                float bottom2 = top2 + breathHeight2 + height;

                canvas.drawRoundRect(left2, top2, right2, bottom2, cornerRadius, cornerRadius, paint);
            }

            lastValue = value;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.width = bounds.right - bounds.left;
        this.height = bounds.bottom - bounds.top;

        this.breathWidth = width * widthScale;
        this.breathHeight = height * heightScale;
    }
}
