/*
 * Scan listener used by refreshResults. A non-empty result list and its size replace the manager's
 * results under the manager's lock; null or empty lists change nothing. Unlike PhoneStateListener,
 * it posts no state, and it ignores messages.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.util.List;

public class RubbishResultListener implements RubbishScanner.ScanListener {

    public final RubbishManager manager;

    public RubbishResultListener(RubbishManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onScanResult(List<FileItem> results) {
        if (results != null && results.size() > 0) {
            synchronized (RubbishManager.getLockOf(manager)) {
                RubbishManager.setResultCount(manager, results.size());
                RubbishManager.getResultsOf(manager).clear();
                RubbishManager.getResultsOf(manager).addAll(results);
            }
        }
    }

    @Override
    public void onMessage(String message) {
    }
}
