/*
 * Turns every animation frame into a redraw of the owning bubble view, logging the animated int;
 * the value does not change what is drawn.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.util.Log;

public class InvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloatingBubbleView owner;

    public InvalidateListener(FloatingBubbleView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Log.d(owner.TAG, String.valueOf((int) animation.getAnimatedValue()));
        owner.postInvalidate();
    }
}
