/*
 * Click handler that sends every tap on its view to the main activity's back-press handling, so
 * the view acts like the system back key.
 */
package app.cleaner;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {
    public final VirusMainActivity page;

    public BackPressClickListener(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.page.onBackPressed();
    }
}
