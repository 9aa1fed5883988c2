/*
 * Ends the scenes activity's scanning phase when its animation finishes at stage 3. It swaps the
 * scanning layout for the result layout, stops and detaches the progress and shield animators, and
 * releases AnimUtils. After 500 ms it posts ResultHideRunnable to move on to the risk detail.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;

public class ResultAnimatorListener implements Animator.AnimatorListener {
    public final VirusScenesActivity page;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public ResultAnimatorListener(VirusScenesActivity virusScenesActivity) {
        this.page = virusScenesActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Any stage value other than 3 leaves the scanning screen as it is, and this callback does
        // nothing.
        if (VirusScenesActivity.getStage(this.page) == 3) {
            VirusScenesActivity.getRiskResultLayout(this.page).setVisibility(View.VISIBLE);
            VirusScenesActivity.getRiskScanningLayout(this.page).setVisibility(View.INVISIBLE);
            VirusScenesActivity.getProgressAnimator(this.page).cancel();
            // Removing the update listeners after cancel drops the animator's references to them,
            // so no later frame updates the views.
            VirusScenesActivity.getProgressAnimator(this.page).removeAllUpdateListeners();
            if (this.page.shieldAnimator != null) {
                this.page.shieldAnimator.cancel();
                this.page.shieldAnimator.removeAllUpdateListeners();
                // Clearing all three shield fields makes the null check above skip this block if
                // another end arrives.
                this.page.shieldRepeatListener = null;
                this.page.shieldUpdateListener = null;
                this.page.shieldAnimator = null;
            }
            AnimUtils.release();
            // With a null handler the page stays on the result layout and never opens the detail
            // page.
            if (VirusScenesActivity.getMainHandler(this.page) != null) {
                VirusScenesActivity.getMainHandler(this.page).postDelayed(new ResultHideRunnable(this), 500);
            }
        }
    }
}
