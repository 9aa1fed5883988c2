/*
 * Click listener for the toolbar back control that calls the second detail screen's onBackPressed,
 * the same as the system back key.
 */
package app.cleaner;

import android.view.View;

public class ToolbarBackClickListener implements View.OnClickListener {
    public final VirusDetailActivity2 target;

    public ToolbarBackClickListener(VirusDetailActivity2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onBackPressed();
    }
}
