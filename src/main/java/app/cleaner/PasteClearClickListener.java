/*
 * Click listener for the clipboard row: a tap clears the clipboard, then calls refresh so the row
 * is redrawn from the new clipboard state.
 */
package app.cleaner;

import android.view.View;

public class PasteClearClickListener implements View.OnClickListener{

    public final VipPrivacyDetailActivity owner;

    public PasteClearClickListener(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        this.owner = vipPrivacyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        ClipboardUtils2.clearClipboard();
        VipPrivacyDetailActivity.refresh(this.owner);
    }
}
