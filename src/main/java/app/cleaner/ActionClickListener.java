/*
 * Click listener that sends any click on its view to the second detail screen's static helper,
 * which opens the result page.
 */
package app.cleaner;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final VirusDetailActivity2 target;

    public ActionClickListener(VirusDetailActivity2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        VirusDetailActivity2.callOpenResultPage(this.target);
    }
}
