/*
 * Scan listener that performFullScan gives to RubbishScanner. A non-empty result list replaces the
 * manager's results and count under the manager's lock. Then state 4 is always posted on
 * KEY_PHONE_STATE, even for null or empty results, which leave the earlier results in place.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class PhoneStateListener implements RubbishScanner.ScanListener {

    public final RubbishManager manager;

    public PhoneStateListener(RubbishManager manager) {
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
        LiveEventBus.get(RubbishManager.KEY_PHONE_STATE, Integer.class).post(4);
    }

    @Override
    public void onMessage(String message) {

    }
}
