/*
 * Handles the power-save retain dialog's callbacks: one action closes the activity and posts false
 * on the "key_event_scenes_consumed" bus, another just dismisses the dialog, and the dismissed
 * notice does nothing.
 */
package app.cleaner;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class ResultDialogListener implements RetainDialog.Callback {
    public final PowerSaveActivity2 activity;
    public final RetainDialog dialog;
    
    public ResultDialogListener(PowerSaveActivity2 activity, RetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
        // Posted after finish() is requested, telling bus observers the scene was not consumed.
        LiveEventBus.get("key_event_scenes_consumed", Boolean.class).post(false);
    }

    @Override
    public void onCleanClick() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {

    }
}
