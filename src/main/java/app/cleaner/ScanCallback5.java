/*
 * Receives the finished running-app scan for the optimization screen. It stores a non-empty list
 * and its size on the activity, then calls finish() on the manager, which clears every listener,
 * so this one fires at most once per scan.
 */
package app.cleaner;

import java.util.List;

/**
 * Running-app scan of the optimization screen. The apps found are kept on the activity until
 * the progress animation ends; their count becomes the number shown in the result title.
 */
public class ScanCallback5 implements ScanListener {

    public final OptimizationActivity activity;
    public final ScanManager scanManager;

    public ScanCallback5(OptimizationActivity activity, ScanManager scanManager) {
        this.activity = activity;
        this.scanManager = scanManager;
    }

    @Override
    public void onScanComplete(List<ScanItem2> results) {
        // An empty result keeps the default count of 20.
        if (results != null && results.size() > 0) {
            activity.items = results;
            activity.scannedCount = results.size();
        }
        // Runs even for null or empty results; because deliver iterates a snapshot of the list,
        // the other listeners of this scan are still called.
        scanManager.finish();
    }
}
