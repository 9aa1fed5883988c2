/*
 * Click listener that calls the detail screen's static goToResultPage helper, which opens the
 * result page and finishes the screen.
 */
package app.cleaner;

import android.view.View;

public class CleanClickListener implements View.OnClickListener {
    public final VirusDetailActivity target;

    public CleanClickListener(VirusDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        VirusDetailActivity.goToResultPage(this.target);
    }
}
