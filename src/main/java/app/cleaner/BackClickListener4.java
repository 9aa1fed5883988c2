/*
 * Click listener that calls the detail screen's onBackPressed, so a click behaves like the system
 * back key.
 */
package app.cleaner;

import android.view.View;

public class BackClickListener4 implements View.OnClickListener {
    public final VirusDetailActivity target;

    public BackClickListener4(VirusDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onBackPressed();
    }
}
