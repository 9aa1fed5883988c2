// Stand-in for the cloud virus-scan SDK: receives a finished scan's verdicts on the main thread.
package app.cleaner;

import java.util.List;

public interface ScanCallback3 {
    void onScanResult(ScanResult result);

    /** The verdicts of one finished scan. */
    class ScanResult {
        public final List<app.cleaner.ScanResult> results;

        public ScanResult(List<app.cleaner.ScanResult> results) {
            this.results = results;
        }
    }
}
