/*
 * Animation listener that, when the animation ends, first marks the scan screen as stopped and
 * then opens its result page, using two static helpers on that screen.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final VirusScanActivity target;

    public AnimationEndListener2(VirusScanActivity target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VirusScanActivity.setStopScan(this.target, true);
        VirusScanActivity.openResultPageStatic(this.target);
    }
}
