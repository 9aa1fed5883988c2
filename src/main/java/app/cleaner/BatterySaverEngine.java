/*
 * startScan runs on ImageLoader's executor. It gets the app list, posts one percentage per app to
 * the main thread, and then posts one AppBatteryOptimInfo built from the apps and the battery
 * level. Every post reads the volatile listener when it is delivered, so a listener that is
 * cleared or replaced in the meantime gets nothing, or only the remaining posts.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Looks in the background for the apps that drain the battery (the user's apps running in the
 * background) and reports the progress in percent and the result on the main thread.
 */
public class BatterySaverEngine {

    public interface ScanResultListener {
        void onScanProgressUpdate(long progress);

        void onScanCompleted(AppBatteryOptimInfo appBatteryOptimInfo);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile ScanResultListener listener;

    public void setScanResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        ImageLoader.getInstance().execute(() -> {
            List<ScanItem2> apps = BatteryLevelProvider.getAppList();
            int total = apps.size();
            for (int i = 1; i <= total; i++) {
                // For example, 3 apps give 33, 66 and 100. With no apps the loop does not run, so
                // only the result is posted.
                long progress = i * 100L / total;
                mainHandler.post(() -> {
                    ScanResultListener current = listener;
                    if (current != null) {
                        current.onScanProgressUpdate(progress);
                    }
                });
            }
            AppBatteryOptimInfo info = new AppBatteryOptimInfo(apps, BatteryLevelProvider.getBatteryLevel());
            mainHandler.post(() -> {
                ScanResultListener current = listener;
                if (current != null) {
                    current.onScanCompleted(info);
                }
            });
        });
    }
}
