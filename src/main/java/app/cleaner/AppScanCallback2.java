/*
 * Handles a finished app scan on the optimization scenes screen. It unregisters itself and turns
 * each scanned item that has an icon into a one-model row adapter. It then runs a 2.5 second
 * linear animator that appends those rows one by one and scrolls to the newest. When that animator
 * ends, a slide-out listener moves the list off screen. The scan manager is finished whether or
 * not anything was found.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用扫描回调监听器
 * 处理应用扫描完成后的逻辑和动画展示
 */
public class AppScanCallback2 implements ScanListener {

    public final OptimizationScenesActivity activity;
    public final ScanManager scanManager;

    public AppScanCallback2(OptimizationScenesActivity activity, ScanManager scanManager) {
        this.activity = activity;
        this.scanManager = scanManager;
    }

    @Override
    public void onScanComplete(List<ScanItem2> results) {
        // Removing the listener first means a later scan completion never reaches this callback
        // again, so the list is built at most once.
        scanManager.removeListener(this);
        if (results.size() > 0) {
            // 构建应用Adapter列表
            List<OptimizationAppAdapter> appAdapters = new ArrayList<>();
            // Items without an icon are skipped, so appAdapters can be shorter than results while
            // the animator still counts to results.size(). That is why the update listener
            // bounds-checks its index.
            for (ScanItem2 item : results) {
                if (item.getIcon() != null) {
                    appAdapters.add(new OptimizationAppAdapter(
                        new OptimizationAppModel(item.getIcon())
                    ));
                }
            }

            // 保存扫描到的应用数量
            MmkvSettings.putInt("virus_lag_opt_app_count", results.size());

            // 创建应用逐个插入的动画效果
            OptimizationScenesActivity.setScanAnimator(activity, ValueAnimator.ofInt(0, results.size()));
            OptimizationScenesActivity.getScanAnimator(activity).addUpdateListener(animation -> {
                // Example: with 10 results and 8 icons, values 8 to 10 fail the size check and
                // insert nothing. A value whose slot is already filled is also skipped, since
                // consecutive frames can repeat the same integer.
                int value = (int) animation.getAnimatedValue();
                // 当适配器位置为空且在应用列表范围内时，逐个插入应用
                if (OptimizationScenesActivity.getAdapter(activity).getItem(value) == null
                    && value < appAdapters.size()) {
                    OptimizationScenesActivity.getAdapter(activity).insertItem(-1, appAdapters.get(value), true);
                    OptimizationScenesActivity.scrollToBottom(activity);
                }
            });

            OptimizationScenesActivity.getScanAnimator(activity).setDuration(2500);

            // 设置完成后的向左滑动动画
            OptimizationScenesActivity.getScanAnimator(activity).addListener(new SlideOutListener(this));

            // 线性插值器
            OptimizationScenesActivity.getScanAnimator(activity).setInterpolator(new LinearInterpolator());
            OptimizationScenesActivity.getScanAnimator(activity).start();

            // appCount counts every result, including icon-less ones, and it later becomes the
            // number in the result page title.
            OptimizationScenesActivity.setAppCount(activity, results.size());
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
