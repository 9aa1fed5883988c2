// Stand-in for the cloud virus-scan SDK: receives the risky packages a scan found.
package app.cleaner;

import java.util.List;

public interface ResultCallback {
    void onResult(List<ScanItem> items);
}
