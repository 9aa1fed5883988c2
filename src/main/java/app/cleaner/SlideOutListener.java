/*
 * When the scan insert animator ends, slides the optimization app list from x 0 to minus the
 * screen width over 800 ms. The new animator is stored on the activity so that releaseAnimators
 * can cancel it.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 向左滑动完成监听器
 * 处理应用列表向左滑出的动画
 */
public class SlideOutListener extends AnimatorListenerAdapter {

    public final AppScanCallback2 callback;

    public SlideOutListener(AppScanCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Example: with a screen width of 1080 the list ends at x = -1080, fully past the left
        // edge.
        float screenWidth = SizeUtil.getScreenWidth();

        // 动画：向左滑出屏幕
        OptimizationScenesActivity o = callback.activity;
        OptimizationScenesActivity.setSlideAnimator(o, ObjectAnimator.ofFloat(
                OptimizationScenesActivity.getAppList(o), "x", 0f, -screenWidth));
        OptimizationScenesActivity.getSlideAnimator(callback.activity).setDuration(800);
        OptimizationScenesActivity.getSlideAnimator(callback.activity).start();
    }
}
