/*
 * Stops the app banner when the Lottie animation ends, then waits half a second and opens the
 * result page if the activity is still resumed.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Lottie动画结束后跳转
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final PowerSaveActivity2 activity;
    
    public AnimationEndListener(PowerSaveActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        if (PowerSaveActivity2.getBanner(activity) != null) {
            PowerSaveActivity2.getBanner(activity).stop();
        }
        // The delay is posted on mainHandler, which reportPvDestroy clears, so a pending jump is
        // dropped once the activity is torn down.
        PowerSaveActivity2.getMainHandler(activity).postDelayed(() -> {
            if (PowerSaveActivity2.isRunning(activity)) PowerSaveActivity2.navigateToResultNow(activity);
        }, 500);
    }
}
