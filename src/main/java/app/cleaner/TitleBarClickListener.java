/*
 * Bound to one OptimizationActivity, it forwards taps to onBackPressed, so any back handling the
 * activity overrides also runs for the title bar.
 */
package app.cleaner;

import android.view.View;

/**
 * A tap on the title bar of the optimization screen takes the same path as the back key.
 */
public class TitleBarClickListener implements View.OnClickListener {

    public final OptimizationActivity activity;

    public TitleBarClickListener(OptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
