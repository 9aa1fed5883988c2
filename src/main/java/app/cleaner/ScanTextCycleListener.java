/*
 * Cycles the scenes activity's loading text through its dot frames as an integer animator
 * advances, choosing the frame at value modulo the frame count.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public class ScanTextCycleListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusScenesActivity page;

    public ScanTextCycleListener(VirusScenesActivity virusScenesActivity) {
        this.page = virusScenesActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield non-negative Integer values and the frame array must be
        // non-empty, or this code throws. For example, with 4 frames the value 6 picks frame 2.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        VirusScenesActivity.getLoadingText(this.page).setText(VirusScenesActivity.getDotFrames(this.page)[intValue % VirusScenesActivity.getDotFrames(this.page).length]);
    }
}
