/*
 * Watches scene events and reacts only to the home-key event. It asks the optimization activity to
 * open its result page unless the skip flag is already set, then sets that flag.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

/**
 * 首页键事件观察者
 * 处理Home键按下时的逻辑
 */
public class HomeKeyObserver implements Observer<SceneEvent> {

    public final OptimizationScenesActivity activity;

    public HomeKeyObserver(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SceneEvent event) {
        // The flag is set after the check, so only the first home-key event can trigger
        // navigation.
        if (event == SceneEvent.HOME_KEY) {
            // 未跳过时跳转到结果页面
            OptimizationScenesActivity.finishIfNotSkipped(activity);
            // 标记已跳过结果页面
            OptimizationScenesActivity.setSkipResult(activity, true);
        }
    }
}
