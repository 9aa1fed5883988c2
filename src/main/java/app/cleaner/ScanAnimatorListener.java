/*
 * Main-activity counterpart of ResultAnimatorListener. When the scan animation ends with scan mode
 * 3, it shows the risk result frame and hides the scanning frame. It cancels and detaches the scan
 * animator and the rotate animator, then releases AnimUtils. After 500 ms it posts
 * OpenResultRunnable, which reads the activity back through this listener's page field.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;

public class ScanAnimatorListener implements Animator.AnimatorListener {
    public final VirusMainActivity page;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public ScanAnimatorListener(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Any other mode value leaves the scanning frame showing, and this callback then does
        // nothing.
        if (VirusMainActivity.getScanMode(this.page) == 3) {
            VirusMainActivity.getRiskResultFrame(this.page).setVisibility(View.VISIBLE);
            VirusMainActivity.getRiskScanningFrame(this.page).setVisibility(View.INVISIBLE);
            VirusMainActivity.getScanAnimator(this.page).cancel();
            VirusMainActivity.getScanAnimator(this.page).removeAllUpdateListeners();
            if (this.page.rotateAnimator != null) {
                this.page.rotateAnimator.cancel();
                this.page.rotateAnimator.removeAllUpdateListeners();
                this.page.repeatListener = null;
                this.page.updateListener = null;
                // Clearing the rotate fields marks the rotation as released, so the null check
                // above skips it if another end arrives.
                this.page.rotateAnimator = null;
            }
            AnimUtils.release();
            // With no handler, the result frame stays visible and the page never moves on.
            if (VirusMainActivity.getMainHandler(this.page) != null) {
                VirusMainActivity.getMainHandler(this.page).postDelayed(new OpenResultRunnable(this), 500);
            }
        }
    }
}
