/*
 * Animator listener whose end callback is empty, so attaching it changes no behaviour. It only
 * holds the power-save activity passed in.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 空动画结束监听器
 * 作为占位符，不执行具体逻辑
 */
public class EmptyAnimEndListener extends AnimatorListenerAdapter {

    public final PowerSaveActivity activity;

    public EmptyAnimEndListener(PowerSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
