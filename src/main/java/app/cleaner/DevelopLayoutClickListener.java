/*
 * Click listener that, on every click, passes its activity to the activity's static
 * openDevelopSettings.
 */
package app.cleaner;

import android.view.View;

/**
 * Bound to the developer-options row. It calls openDevelopSettings, which opens developer
 * settings.
 */
public class DevelopLayoutClickListener implements View.OnClickListener {

    /**
     * The activity every click is routed to, held for as long as the listener lives.
     */
    public final VipPrivacyDetailActivity owner;

    public DevelopLayoutClickListener(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        this.owner = vipPrivacyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        VipPrivacyDetailActivity.openDevelopSettings(this.owner);
    }
}
