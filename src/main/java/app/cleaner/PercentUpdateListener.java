/*
 * Animator update listener that writes each animated value with a percent sign into the main
 * activity's app-count text.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainActivity page;

    public PercentUpdateListener(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // toString lets any value type through, so an Integer 42 shows as "42%" and a Float 42.5
        // as "42.5%".
        VirusMainActivity.getAppCountText(this.page).setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
