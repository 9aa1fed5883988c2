/*
 * Opens the power-save result page when a view animation ends, using the activity held by the
 * given icon animation step. Start and repeat events are ignored.
 */
package app.cleaner;

import android.view.animation.Animation;

/**
 * 动画结束监听器
 */
public class AnimEndListener2 implements Animation.AnimationListener {

    public final IconAnimStep step;

    public AnimEndListener2(IconAnimStep step) {
        this.step = step;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束后显示结果
        PowerSaveActivity.openResultPage(step.activity);
    }
}
