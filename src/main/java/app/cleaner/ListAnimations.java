/*
 * Each call builds a new animation set, so list items never share one animation's running state;
 * the caller decides when each item starts it.
 */
package app.cleaner;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations for list items appearing one after another.
 */
public class ListAnimations {

    /**
     * Each item fades in while sliding up from one item height below, in 300 ms.
     */
    public static Animation getItemAnimation() {
        // Passing true makes the set's interpolator apply to both children, so the fade and the
        // slide decelerate together.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // X stays put, while Y runs from 1 times the view's own height down to 0, its laid-out
        // place.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }
}
