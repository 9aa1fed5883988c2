// Stand-in for the cloud virus-scan SDK: receives each request's verdict (code 1 from the cache, 0 from the cloud).
package app.cleaner;

public interface ScanCallback4 {
    void onResult(int code, ScanResult result, ScanTask task);
}
