/*
 * Cycles the power-save activity's loading label through its dot strings, indexed by the animated
 * integer modulo the array length. Values beyond the last index wrap to the start.
 */
package app.cleaner;

import android.animation.ValueAnimator;

/**
 * 文本循环动画更新监听器
 * 在加载动画过程中循环显示不同数量的加载点
 */
public class TextCycleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final PowerSaveActivity activity;

    public TextCycleUpdater(PowerSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: with four strings, value 5 shows the string at index 1.
        int value = (int) animation.getAnimatedValue();
        // 切换到下一个动画帧数组中的文本
        PowerSaveActivity.getLoadingText(activity)
            .setText(PowerSaveActivity.getLoadingDots(activity)[value % PowerSaveActivity.getLoadingDots(activity).length]);
    }
}
