// Stand-in for the cloud virus-scan SDK: the engine's listener for a whole scan.
package app.cleaner;

import java.util.List;

public interface ScanListener2 {
    void onItemFound(int index, ScanResult result);

    void onMessage(String message);

    void onProgress(int percent);

    void onResult(List<ScanResult> results);

    void onStatus(int status);
}
