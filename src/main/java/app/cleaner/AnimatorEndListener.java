/*
 * Handles the end of an animation by setting the host's times-up flag, then moving to the result
 * screen only if the host's task is already done.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@NonNull Animator animation) {

        // The flag is set before the check, so the finished animation is recorded even when
        // navigation is skipped here.
        ScenesGarbageCleanActivity.setTimesUp(host, true);
        if (ScenesGarbageCleanActivity.isTaskDone(host)) {
            
            ScenesGarbageCleanActivity.navigateResult(host);
            
        }

    }
    
    public AnimatorEndListener(ScenesGarbageCleanActivity host) {
        super();
        this.host = host;
    }
    
    public final ScenesGarbageCleanActivity host;
}
