/*
 * Scan listener for the selection screen. It ignores progress, and when processes are selected it
 * registers itself with the presenter, passes the list to BoostSelectActivity.onAppsLoaded, and
 * then stops the scan.
 */
package app.cleaner;

import java.util.List;

public final class KillProcessCallback implements ScanListener {
    public final ScanManager presenter;
    public final BoostSelectActivity killer;

    public KillProcessCallback(ScanManager presenter, BoostSelectActivity killer) {
        this.presenter = presenter;
        this.killer = killer;
    }


    @Override
    public void onProgressChanged(int current, int total) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onProcessesSelected(List<? extends ScanItem2> processIfs) {
        presenter.addListener(this);
        BoostSelectActivity.onAppsLoaded(killer, processIfs);
        presenter.stopScan();
    }
}
