/*
 * Cycles the optimization scenes screen's loading label through its dot frames as an integer
 * animator advances. Each frame is picked by the animated value modulo the frame count.
 */
package app.cleaner;

import android.animation.ValueAnimator;

/**
 * 点数文本动画更新监听器
 * 在加载动画过程中循环显示不同数量的点
 */
public class DotsTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final OptimizationScenesActivity activity;

    public DotsTextUpdater(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: the animator runs from 0 to 4 over four frames, so value 4 maps to 4 % 4 = 0,
        // the empty frame, instead of indexing past the end.
        int value = (int) animation.getAnimatedValue();
        // 使用取模运算，确保不会在索引访问时出错
        OptimizationScenesActivity.getLoadingText(activity)
            .setText(OptimizationScenesActivity.getDotsFrames(activity)[value % OptimizationScenesActivity.getDotsFrames(activity).length]);
    }
}
