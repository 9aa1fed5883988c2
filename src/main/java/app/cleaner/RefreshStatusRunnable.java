/*
 * Runnable that, when run, calls VipPrivacyDetailActivity.refresh to recompute and redraw the
 * owner's risk rows.
 */
package app.cleaner;

public class RefreshStatusRunnable implements Runnable {

    public final VipPrivacyDetailActivity owner;

    public RefreshStatusRunnable(VipPrivacyDetailActivity vipPrivacyDetailActivity) {
        this.owner = vipPrivacyDetailActivity;
    }

    @Override
    public void run() {
        VipPrivacyDetailActivity.refresh(this.owner);
    }
}
