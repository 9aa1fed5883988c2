/*
 * Animator listener bound to a cooldown activity; it overrides only the end callback, and that
 * callback takes no action on the activity.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimEndListener extends AnimatorListenerAdapter {
    public final CoolDownActivity activity;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    public AnimEndListener(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }
}
