/*
 * Switches a scan row from its in-progress look to its done look once an animation ends. When the
 * animation finishes, it waits 600 ms on the scan activity's main handler. It then hides the
 * progress view, shows the done view, and fades the current view from 1.0 to 0.5 alpha. If a
 * follow-up task was given, it posts that task 500 ms later.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ProgressDoneAnimatorListener extends AnimatorListenerAdapter {
    public final View curView;
    public final View doneView;
    public final View progressView;
    public final Runnable onDone;
    public final VirusScanActivity scanPage;

    public ProgressDoneAnimatorListener(VirusScanActivity virusScanActivity, View progressView, View doneView, View curView, Runnable runnable) {
        this.scanPage = virusScanActivity;
        this.progressView = progressView;
        this.doneView = doneView;
        this.curView = curView;
        this.onDone = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        VirusScanActivity.getMainHandler(this.scanPage).postDelayed(() -> showDoneState(this.progressView, this.doneView, this.curView, this.onDone, this.scanPage), 600);
    }

    /**
     * Here 8 and 0 are View.GONE and View.VISIBLE. The follow-up runs about 1100 ms after the
     * animation ends (600 + 500), and a null follow-up is simply skipped.
     */
    public static void showDoneState(View progressView, View doneView, View curView, Runnable runnable, VirusScanActivity virusScanActivity) {
        progressView.setVisibility(8);
        doneView.setVisibility(0);
        AnimUtils.animateAlpha(curView, 1.0f, 0.5f, 500);
        if (runnable != null) {
            VirusScanActivity.getMainHandler(virusScanActivity).postDelayed(runnable, 500);
        }
    }
}
