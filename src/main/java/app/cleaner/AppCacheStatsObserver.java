/*
 * Receives package size stats for one app during a cache scan. When that app's cache is larger
 * than one byte, it adds a checked junk entry named after the app to a shared results list and
 * adds the size to the scanner's total. It then reports the cache size to the static scan listener
 * and counts down a latch, so the waiting scanner knows this package is done.
 */
package app.cleaner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

// 获取应用程序的占用大小
public class AppCacheStatsObserver extends PackageStatsHelper.PackageStatsCallback {

    public final CacheScanner owner;
    public final ArrayList results;
    public final CountDownLatch latch;

    /**
     * owner, results and latch are shared with the scanner; each callback accounts for one package
     * and one latch count.
     */
    public AppCacheStatsObserver(CacheScanner owner, ArrayList results, CountDownLatch latch) {
        this.owner = owner;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded) {
        try {
            long cacheSize = 0L;
            if (succeeded) {
                long cacheTotalSize = pStats.cacheSize + pStats.externalCacheSize;
                long dataSize = pStats.dataSize + pStats.externalDataSize;
                long codeSize = pStats.codeSize + pStats.externalCodeSize;
                // Internal plus external cache only. For example, 10 MB cache, 5 MB data
                // and 20 MB code give 10 MB.
                cacheSize = cacheTotalSize;

                // Caches of 0 or 1 byte are skipped. If the package lookup fails, it throws into
                // the catch below and no item is added.
                if (cacheSize > 1) {
                    ApplicationInfo applicationInfo = AppContext.getPackageManager().getApplicationInfo(pStats.packageName, PackageManager.GET_META_DATA);
                    String spaceApp1 = AppContext.getPackageManager().getApplicationLabel(applicationInfo).toString();


                    JunkItem dataType = new JunkItem();
                    dataType.setPackageName(pStats.packageName);
                    dataType.setGarbagetype(CacheType.TYPE_APP_CACHE_IN_SYSTEM.getStringValue());
                    dataType.setAppGarbageName("系统缓存");
                    dataType.setGarbageName(spaceApp1);// appname
                    dataType.setChecked(true);
                    dataType.setGarbageSize(cacheSize);

                    owner.totalSize += cacheSize;
                    results.add(dataType);
                }

                // Reports the size even when it is 0 and no item was added.
                if (CacheScanner.scanListener != null) {
                    CacheScanner.scanListener.onSizeScanned(cacheSize);
                }

            }
        } catch (Exception e) {

        }
        // Placed after the try so the latch counts down even when the stats failed or an exception
        // was caught; without it the waiting scanner could block.
        latch.countDown();
    }
}
