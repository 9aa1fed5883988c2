/*
 * Delayed follow-up of ResultAnimatorListener. Unless the scenes activity is finishing, it hides
 * the first animation layout and asks the activity to open the risk detail page.
 */
package app.cleaner;

import android.view.View;

public class ResultHideRunnable implements Runnable {
    public final ResultAnimatorListener listener;

    public ResultHideRunnable(ResultAnimatorListener resultAnimatorListener) {
        this.listener = resultAnimatorListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.listener.page.isFinishing()) {
            VirusScenesActivity.getFirstAnimLayout(this.listener.page).setVisibility(View.GONE);
            VirusScenesActivity.callOpenRiskDetail(this.listener.page);
        }
    }
}
