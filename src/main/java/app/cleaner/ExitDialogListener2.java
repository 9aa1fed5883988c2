/*
 * Handles the exit-confirmation dialog on the optimization scenes screen. The continue button only
 * closes the dialog. The leave button posts false on the scene-consumed event key and then
 * finishes the activity.
 */
package app.cleaner;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 退出对话框回调监听器
 * 处理用户在退出对话框点击时的操作
 */
public class ExitDialogListener2 implements RetainDialog.Callback {

    public final OptimizationScenesActivity activity;
    public final RetainDialog dialog;

    public ExitDialogListener2(OptimizationScenesActivity activity, RetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCleanClick() {
        // 关闭对话框
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        // 通知场景事件未被消费，并退出页面
        LiveEventBus.get("key_event_scenes_consumed", Boolean.class).post(false);
        // The false value is posted before finishing, so observers hear that the scene was not
        // consumed while this activity is still alive.
        activity.finish();
    }

    @Override
    public void onDismissed() {
        // 对话框解除时不需要特殊处理
    }
}
