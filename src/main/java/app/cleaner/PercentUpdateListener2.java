/*
 * Update listener for the scan progress animator. On each frame it writes the animated value plus
 * a percent sign into the activity's app count text, so 42 shows as 42%.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class PercentUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final VirusTransitionScenesActivity activity;

    public PercentUpdateListener2(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onAnimationUpdate(ValueAnimator animation) {

        VirusTransitionScenesActivity.getAppCountText(activity).setText(

            animation.getAnimatedValue().toString() + "%");

    }

}
