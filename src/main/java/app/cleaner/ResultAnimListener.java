/*
 * When the Lottie animation ends, opens the optimization result page if the activity's
 * isSkipResult check is true; otherwise nothing happens here. That check reads the inherited
 * foreground flag.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 结果动画监听器
 * 处理Lottie动画完成后的导航
 */
public class ResultAnimListener extends AnimatorListenerAdapter {

    public final OptimizationScenesActivity activity;

    public ResultAnimListener(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 标记为真时导航到结果页面
        if (OptimizationScenesActivity.isSkipResult(activity)) {
            // navigateToResult ignores repeated calls, so running this after the home key has
            // already navigated has no effect.
            OptimizationScenesActivity.navigateToResult(activity);
        }
    }
}
