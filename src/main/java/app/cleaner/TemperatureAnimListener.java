/*
 * Animator update listener that shows a falling temperature: each frame it records the update
 * time, subtracts the animated value from the target, and displays the result in degrees Celsius.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.widget.TextView;

public class TemperatureAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownActivity activity;
    public final float targetTemperature;

    public TemperatureAnimListener(CoolDownActivity coolDownActivity, float f) {
        this.activity = coolDownActivity;
        this.targetTemperature = f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.lastUpdateTime = SystemClock.elapsedRealtime();
        double d = this.targetTemperature;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // For a target of 42.0 and an animated value of 3.5, the page key becomes "38.5",
        // formatted to one decimal in the default locale.
        CoolDownActivity.setPageKey(this.activity, String.format("%.1f", Double.valueOf(d - Double.valueOf(String.valueOf(((Float) animatedValue).floatValue())).doubleValue())));
        TextView phoneTempView = CoolDownActivity.getPhoneTempView(this.activity);
        phoneTempView.setText(CoolDownActivity.getPageKey(this.activity) + "℃");
    }
}
