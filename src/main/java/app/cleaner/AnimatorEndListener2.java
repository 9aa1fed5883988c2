/*
 * Hooked to the progress animation; on its end it reads the activity's items list and picks one of
 * two static activity methods.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the 3-second progress: the apps found by the scan are listed, or, when the scan found
 * none, the screen goes straight on to the result page.
 */
public class AnimatorEndListener2 extends AnimatorListenerAdapter {

    public final OptimizationActivity activity;

    public AnimatorEndListener2(OptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation may end while the activity is closing, and stopping here keeps it from
        // showing rows or opening the result page then.
        if (activity.isFinishing()) {
            return;
        }
        // A null list counts as empty.
        if (activity.items != null && activity.items.size() > 0) {
            OptimizationActivity.showItems(activity, activity.items);
        } else {
            OptimizationActivity.invokeCancelScanAndFinish(activity);
        }
    }
}
