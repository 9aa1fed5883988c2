/*
 * Update listener for the float text-move animator. Each frame sets the activity's text layout Y
 * to the animated value; the Float cast relies on that animator being built with ofFloat.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class TranslateYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final VirusTransitionScenesActivity activity;

    public TranslateYUpdateListener(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onAnimationUpdate(ValueAnimator animation) {

        VirusTransitionScenesActivity.getTextLayout(activity).setY((Float) animation.getAnimatedValue());

    }

}
