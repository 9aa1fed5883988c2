/*
 * Writes each animation frame's value into the activity's scanPercentText field as a whole number
 * followed by a percent sign.
 */
package app.cleaner;

import android.animation.ValueAnimator;

/**
 * Shows the animated 0..100 value of the optimization progress as a percentage.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final OptimizationActivity activity;

    public ProgressUpdateListener(OptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt; float values would
        // throw ClassCastException.
        int value = (int) animation.getAnimatedValue();
        activity.scanPercentText.setText(value + "%");
    }
}
