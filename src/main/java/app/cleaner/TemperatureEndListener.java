/*
 * Animator listener that, when the count-up animation ends, hands the stored temperature to
 * CoolDownActivity.callAnimateTempDown. The activity and the temperature are fixed when the
 * listener is made.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the measured temperature has counted up, the cooling phase starts from it.
 */
public class TemperatureEndListener extends AnimatorListenerAdapter {

    public final CoolDownActivity activity;
    public final float startTemperature;

    public TemperatureEndListener(CoolDownActivity activity, float startTemperature) {
        this.activity = activity;
        this.startTemperature = startTemperature;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so cancelling the count-up still
        // starts the cooling phase.
        CoolDownActivity.callAnimateTempDown(activity, startTemperature);
    }
}
