// Stand-in for the cloud virus-scan SDK: a listener of scan events (items found, messages, progress, status).
package app.cleaner;

public interface ScanCallback2 {
    void onItemFound(int index, ScanResult result);

    void onMessage(String message);

    void onProgress(int percent);

    void onStatus(int status);
}
