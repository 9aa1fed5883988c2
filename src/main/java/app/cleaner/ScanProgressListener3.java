/*
 * Callback that receives a scan's running item count, total size and highlight flag.
 */
package app.cleaner;

public interface ScanProgressListener3 {
    void onScanProgress(int count, long totalSize, boolean highlight);
}
