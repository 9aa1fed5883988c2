/*
 * Click listener that finishes the VirusTransitionScenesActivity it holds; that activity attaches
 * it to its title bar.
 */
package app.cleaner;

import android.view.View;

public class FinishClickListener3 implements View.OnClickListener {

    public final VirusTransitionScenesActivity activity;

    public FinishClickListener3(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onClick(View v) {

        activity.finish();

    }

}
