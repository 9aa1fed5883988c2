/*
 * Passes any click on the view it is attached to into the host activity's back-press handling.
 */
package app.cleaner;

import android.view.View;

public class BackClickListener3 implements View.OnClickListener {
    public final VipPrivacyDetailActivity host;

    public BackClickListener3(VipPrivacyDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onBackPressed();
    }
}
