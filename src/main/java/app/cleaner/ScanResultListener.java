/*
 * Handles the one-time app list from ScanManager. It unregisters itself, gives the apps to the
 * activity as icons, schedules a RepeatingTask 1550 ms later on the activity's handler, and shows
 * the next icon at once. Step and progress callbacks are ignored.
 */
package app.cleaner;

import android.os.Handler;

import java.util.List;

public final class ScanResultListener implements ScanListener {

    public final ScanManager scanner;

    public final SecurityCheckActivity host;

    public ScanResultListener(ScanManager scanner, SecurityCheckActivity host) {
        this.scanner = scanner;
        this.host = host;
    }

    @Override
    public void onDataLoaded(@Nullable2 List<ScanItem2> apps) {
        // The listener is removed before the empty check, so a null or empty result still ends
        // listening, and no animation starts.
        scanner.removeListener(this);
        if (apps == null || apps.isEmpty()) {
            return;
        }
        SecurityCheckActivity.setAppIcons(host, apps);

        Handler mHandler = SecurityCheckActivity.getHandler(host);
        if (mHandler != null) {
            mHandler.postDelayed(new RepeatingTask(host, 1550L), 1550L);
        }
        SecurityCheckActivity.showNextIcon(host);
    }

    @Override
    public void onStep(int i, int total) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
