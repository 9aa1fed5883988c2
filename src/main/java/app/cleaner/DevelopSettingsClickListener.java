/*
 * Click listener for the USB row of VipPrivacyDetailActivity; a tap calls openUsbSettings, which
 * opens developer settings through launchSettings.
 */
package app.cleaner;

import android.view.View;

public class DevelopSettingsClickListener implements View.OnClickListener{

    public final VipPrivacyDetailActivity owner;

    public DevelopSettingsClickListener(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        this.owner = vipPrivacyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        VipPrivacyDetailActivity.openUsbSettings(this.owner);
    }
}
