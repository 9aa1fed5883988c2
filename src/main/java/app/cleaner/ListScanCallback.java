/*
 * Receives the app scan result for the power-save screen. It detaches itself and stores the
 * scanned items as the activity's icons, but only if none are stored yet, then lets the activity
 * check them. Finally it finishes the scan manager.
 */
package app.cleaner;

import java.util.List;

/**
 * 应用列表扫描完成回调类
 */
public class ListScanCallback implements ScanListener {

    public final PowerSaveActivity activity;
    public final ScanManager scanManager;

    public ListScanCallback(PowerSaveActivity activity, ScanManager scanManager) {
        this.activity = activity;
        this.scanManager = scanManager;
    }

    @Override
    public void onScanComplete(List<ScanItem2> results) {
        scanManager.removeListener(this);
        // The null check makes the first delivered result win, so a later scan cannot overwrite
        // icons already set.
        if (PowerSaveActivity.getIcons(activity) == null) {
            PowerSaveActivity.setIcons(activity, results);
            PowerSaveActivity.checkIcons(activity);
        }
        scanManager.finish();
    }

    @Override
    public void onScanUpdate(int current, int total) {
        // 扫描更新回调
    }

    @Override
    public void onScanProgress(int progress) {
        // 扫描进度回调
    }
}
