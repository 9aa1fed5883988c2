/*
 * Handles the close control on the scenes page: it reports a "close" click, then opens the exit
 * dialog instead of closing directly.
 */
package app.cleaner;

import android.view.View;

public class OptimizationCloseListener implements View.OnClickListener {
    public final OptimizationScenesActivity presenter;

    public OptimizationCloseListener(OptimizationScenesActivity presenter) {
        this.presenter = presenter;
    }

    @Override public void onClick(View v) {
        presenter.reportClick("close");
        OptimizationScenesActivity.showExitDialog(presenter);
    }
}
