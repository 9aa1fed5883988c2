/*
 * Animator listener for the text-move animator of VirusTransitionScenesActivity. Its end and
 * cancel callbacks do nothing, so cancelling that animator in onDestroy causes no further work.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class NoOpAnimatorListener extends AnimatorListenerAdapter {

    public final VirusTransitionScenesActivity activity;

    public NoOpAnimatorListener(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onAnimationCancel(Animator animation) {

    }

    @Override

    public void onAnimationEnd(Animator animation) {

    }

}
