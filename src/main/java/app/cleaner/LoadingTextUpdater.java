/*
 * Sets the optimization activity's loading label to the dot frame at the animated value modulo the
 * frame count. An animator counting past the last frame therefore wraps back to the first.
 */
package app.cleaner;

import android.animation.ValueAnimator;

/**
 * Loading加载文本循环动画更新监听器
 * 在加载动画过程中循环显示不同数量的加载点
 */
public class LoadingTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final OptimizationActivity activity;

    public LoadingTextUpdater(OptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes an Integer, so the animator driving this listener must be built with
        // ofInt; a float animator would fail here.
        int value = (int) animation.getAnimatedValue();
        // 切换到下一个动画帧数组中的文本
        OptimizationActivity.getLoadingText(activity)
            .setText(OptimizationActivity.getDotsFrames(activity)[value % OptimizationActivity.getDotsFrames(activity).length]);
    }
}
