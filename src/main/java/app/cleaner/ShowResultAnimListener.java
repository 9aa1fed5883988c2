/*
 * Listener on the success animation. When that animation ends, it calls the activity's static
 * entry point, which either shows an ad or opens the result page directly.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ShowResultAnimListener extends AnimatorListenerAdapter {

    public final VirusTransitionScenesActivity activity;

    public ShowResultAnimListener(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onAnimationEnd(Animator animation) {

        VirusTransitionScenesActivity.showAdThenResultFrom(activity);

    }

}
