/*
 * Handles scan completion for the second power-save screen. It detaches itself, and only when
 * items were found it stores their count and the items on the activity, then starts the activity's
 * banner. The scan manager is finished only on that non-empty path.
 */
package app.cleaner;

import java.util.List;

/**
 * 优化扫描回调监听器
 * 处理应用扫描完成后的逻辑
 */
public class OptimizeScanCallback implements ScanListener {

    public final PowerSaveActivity2 activity;
    public final ScanManager scanManager;

    public OptimizeScanCallback(PowerSaveActivity2 activity, ScanManager scanManager) {
        this.activity = activity;
        this.scanManager = scanManager;
    }

    @Override
    public void onScanComplete(List<ScanItem2> results) {
        scanManager.removeListener(this);
        if (results.size() <= 0) {
            return; // 未扫描到数据，不处理
        }

        // 设置扫描到的应用数量
        PowerSaveActivity2.setSavedPercent(activity, results.size());
        // 保存扫描结果
        PowerSaveActivity2.setBannerData(activity, results);
        // 启动动画
        PowerSaveActivity2.getBanner(activity).start();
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
