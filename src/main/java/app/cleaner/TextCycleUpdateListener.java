/*
 * Main-page version of the dot-cycle text: each integer value from the animator picks a suffix at
 * value modulo the suffix count.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class TextCycleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainActivity page;

    public TextCycleUpdateListener(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Values must be non-negative Integers and the suffix array must be non-empty, or this
        // code throws. For example, with 3 suffixes the value 5 shows suffix 2.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        VirusMainActivity.getLoadingText(this.page).setText(VirusMainActivity.getDotsSuffixes(this.page)[intValue % VirusMainActivity.getDotsSuffixes(this.page).length]);
    }
}
