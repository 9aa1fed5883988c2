/*
 * Takes the finished running-app scan for the boost screen. It loads each app's icon from its
 * package and passes the list to startBoost unless the activity is finishing. It then releases all
 * of the manager's listeners.
 */
package app.cleaner;

import java.util.List;

/**
 * Running-app scan of the boost screen. The icons are loaded before the list is handed to the
 * boost; startBoost ignores it if the delayed load got there first.
 */
public class ScanResultCallback implements ScanListener {

    public final BoostMainActivity activity;
    public final ScanManager scanManager;

    public ScanResultCallback(BoostMainActivity activity, ScanManager scanManager) {
        this.activity = activity;
        this.scanManager = scanManager;
    }

    @Override
    public void onScanComplete(List<ScanItem2> results) {
        if (results != null && !activity.isFinishing()) {
            for (ScanItem2 item : results) {
                // Icons load on the calling thread, which is the main thread when ScanManager
                // delivers.
                item.setIcon(AppContext.loadIcon(AppContext.getContext(), item.getPackageName()));
            }
            activity.startBoost(results);
        }
        // Also runs for null results or a finishing activity, so the manager never keeps holding
        // this activity.
        scanManager.finish();
    }
}
