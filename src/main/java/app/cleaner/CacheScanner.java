/*
 * Asks the package manager for the size of every installed app and gathers the items made from the
 * answers. A latch starts at the package count. An app that is skipped or refused counts it down
 * here; otherwise the observer the app is given holds the latch, and scan() waits on it.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sizes of every installed app as the package manager keeps them (AppCacheStatsObserver makes an
 * item of each app above 1 byte); waits up to 10 s for the answers.
 */
public class CacheScanner {
    /** Told the size of each app as its answer comes. */
    public static SizeListener scanListener;

    public final Context context;
    public long totalSize;

    public CacheScanner(Context context) {
        this.context = context;
    }

    public List<JunkItem> scan(GarbageLoader.CancelCheck cancel) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        ArrayList<JunkItem> results = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(packages.size());
        for (PackageInfo info : packages) {
            if (cancel.isCancelled()
                    || !PackageStatsHelper.getPackageSizeInfo(pm, info.packageName, new AppCacheStatsObserver(this, results, latch))) {
                latch.countDown();
            }
        }
        try {
            // The wait ends when every app has answered or after 10 s, whichever comes first; apps
            // that have not answered are missing from the result.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller and returns what has come in so far.
            Thread.currentThread().interrupt();
        }
        synchronized (results) {
            return new ArrayList<>(results);
        }
    }

    public interface SizeListener {
        void onSizeScanned(long size);
    }
}
