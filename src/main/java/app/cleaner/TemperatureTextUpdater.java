/*
 * Animator update listener that writes the animated float into the phone temperature view as
 * one-decimal degrees Celsius.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TemperatureTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownActivity activity;

    public TemperatureTextUpdater(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Routing the value through its string keeps its decimal digits, so 36.6f becomes 36.6
        // rather than carrying widening error; the animated value must be a Float.
        double doubleValue = Double.valueOf(String.valueOf(((Float) animatedValue).floatValue())).doubleValue();
        TextView phoneTempView = CoolDownActivity.getPhoneTempView(this.activity);
        phoneTempView.setText(String.format("%.1f", Double.valueOf(doubleValue)) + "℃");
    }
}
