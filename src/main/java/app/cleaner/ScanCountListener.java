/*
 * Declares per-app and per-file events, each carrying the path or package it concerns, plus
 * totals. Unlike ScanCallback, every method is abstract, so an implementer must provide all of
 * them.
 */
package app.cleaner;

/**
 * Events of an app scan (AppScanner): each app and each kind of file found, and the totals.
 */
public interface ScanCountListener {

    void onScanAppInfo(String appName);

    void onScanSimilarFiles(int size, String filePath, String packageName);

    void onScanAPKFiles(int size, String filePath, String packageName);

    void onScanEmptyFolders(int size, String folder, String packageName);

    void onScanUnhandledFilesAdded(String filePath, long size);

    /**
     * This method and onNeedTotalCount take the same pair of counts, apps first and files second.
     */
    void onTotalCount(int appCount, int fileCount);

    void onNeedTotalCount(int appCount, int fileCount);

    void onWXAndRedFilesScanIgnored(int count);

    void onMemoryUsageAdded(String memPath);

    void onWXAndRedCleanFilesAdded(String filePath, String pkgName, String title);

    void onCleanAppInfoAdded(String filePath, String desc);

    void onCleanGarbageAdded(String filePath, String pkgName);

    void onFunctionFilesAdded(AppFunctionSubFileInfo2 fileInfo, String pkgName);
}
