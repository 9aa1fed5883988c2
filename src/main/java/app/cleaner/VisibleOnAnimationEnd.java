/*
 * Animator listener that sets its target view to visible (0 is View.VISIBLE) when the animation
 * ends. Android also calls onAnimationEnd after a cancel, so a cancelled animation still reveals
 * the view.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibleOnAnimationEnd extends AnimatorListenerAdapter {

    public final View target;

    public VisibleOnAnimationEnd(View view) {
        this.target = view;
    }

    @Override
    public void onAnimationEnd(@Nullable2 Animator animator) {
        this.target.setVisibility(0);
    }
}
