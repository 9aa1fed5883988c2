/*
 * Update listener for the transition activity that shows each animated value with a percent sign
 * in its app-count text, so a value of 75 shows as "75%". It matches PercentUpdateListener on the
 * main page.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class ScanPercentListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusTransitionActivity host;

    public ScanPercentListener(VirusTransitionActivity virusTransitionActivity) {
        this.host = virusTransitionActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusTransitionActivity.getAppCountText(this.host).setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
