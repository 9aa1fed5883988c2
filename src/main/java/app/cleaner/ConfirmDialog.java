/*
 * A RetainDialog subclass filled with delete-confirmation texts. The static show builds one and
 * adapts the RetainDialog callback so each button forwards to a plain View.OnClickListener, with
 * that button passed as the view. It then shows the dialog.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Confirm dialog: the retain dialog's layout with a content text, a confirm button and a cancel
 * button.
 */
public class ConfirmDialog extends RetainDialog {

    public ConfirmDialog(Context context, String content, String confirmText, String cancelText) {
        super(context, content, confirmText, cancelText);
    }

    public void setButtonListener(Callback callback) {
        setCallback(callback);
    }

    /**
     * Asks to confirm deleting count files. onConfirm runs on the confirm button, onCancel (may be
     * null) on the cancel button. Nothing shows while the activity is missing or finishing.
     */
    public static ConfirmDialog show(Activity activity, int count, View.OnClickListener onConfirm,
                                     View.OnClickListener onCancel) {
        if (activity == null || activity.isFinishing()) {
            // Callers get null here and must check for it before using the dialog.
            return null;
        }
        // The count is joined into the content text, so show(activity, 3, ...) asks about 3 files.
        final ConfirmDialog dialog = new ConfirmDialog(activity, "确认删除" + count + "个文件", "删除", "取消");
        dialog.setButtonListener(new Callback() {
            @Override
            public void onCleanClick() {
                if (onConfirm != null) {
                    // The confirm text sits on RetainDialog's cleanButton, so that button is the
                    // view handed to onConfirm.
                    onConfirm.onClick(dialog.cleanButton);
                }
            }

            @Override
            public void onCancelClick() {
                if (onCancel != null) {
                    onCancel.onClick(dialog.cancelButton);
                }
            }

            @Override
            public void onDismissed() {
            }
        });
        dialog.show();
        return dialog;
    }
}
