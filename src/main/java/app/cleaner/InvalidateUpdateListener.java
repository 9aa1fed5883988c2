/*
 * Requests a redraw of the bubble view on every animator frame. postInvalidate can be called from
 * any thread.
 */
package app.cleaner;

import android.animation.ValueAnimator;

/**
 * Updates the view on each animation tick.
 */
public class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloatingBubbleView view;

    public InvalidateUpdateListener(FloatingBubbleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.postInvalidate();
    }
}
