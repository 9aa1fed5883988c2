/*
 * Animator listener that acts at both ends of an animation. At the start it slides every container
 * child after index up by one more anchor height. At the end it hides the anchor view.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class SlideOutAnimListener extends AnimatorListenerAdapter {
    public final int index;
    public final View anchorView;
    public final ViewGroup container;

    public SlideOutAnimListener(int index, View anchorView, ViewGroup container) {
        this.index = index;
        this.anchorView = anchorView;
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // INVISIBLE keeps the anchor's space in the layout, so the children below do not jump.
        anchorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        for (int i = index + 1; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Each child moves from -h*index to -h*(index+1), where h is the anchor height. With h
            // 100 and index 2, children 3 onward go from -200 to -300, starting 200 ms after this
            // start and taking 500 ms.
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y,
                    -anchorView.getHeight() * index, -anchorView.getHeight() * (index + 1));
            yAnimator.setDuration(500);
            yAnimator.setStartDelay(200);
            yAnimator.start();
        }
    }
}
