/*
 * Shows each animated value of a ValueAnimator as percentage text in the owner's app count view,
 * for example 42 becomes "42%".
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class PercentUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {

    public final VirusScenesActivity owner;

    public PercentUpdateListener3(VirusScenesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        VirusScenesActivity.getAppCountText(owner).setText(animatedValue.toString()+"%");
    }

}
