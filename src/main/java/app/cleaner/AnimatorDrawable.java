/*
 * Drawable base that redraws itself on every frame of an animator it owns; subclasses create the
 * animator and add this object as its update listener. cancelAnimator stops the animator and
 * detaches it, alpha and color filters are ignored, and opacity is reported as transparent.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class AnimatorDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;

    /**
     * Listeners are removed before the field is cleared, so a stopped animator can no longer
     * invalidate this drawable, and a second call does nothing.
     */
    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isProjected() {
        return true;
    }

}
