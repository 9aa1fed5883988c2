/*
 * One-shot layout hook for the scan activity. On the first global layout it unregisters itself,
 * then starts the percent animation and the network-scan reveal, so both run after the views have
 * been measured.
 */
package app.cleaner;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class ScanNetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VirusScanActivity activity;

    public ScanNetLayoutListener(VirusScanActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ((RelativeLayout) this.activity.findViewById(R.id.layout_virus_scan_net)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The listener has already been removed at this point; otherwise every later relayout
        // would start both animations again.
        VirusScanActivity.startPercentAnimStatic(this.activity);
        VirusScanActivity.revealNetScanStatic(this.activity);
    }
}
