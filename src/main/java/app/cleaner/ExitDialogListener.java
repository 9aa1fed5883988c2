/*
 * Retain-dialog callback for the scene clean page that decides whether the user keeps cleaning or
 * leaves.
 */
package app.cleaner;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Buttons of the garbage scene's retain dialog: go on cleaning closes the dialog; leaving tells
 * the scene consumer the scene was not used and closes the page.
 */
public class ExitDialogListener implements RetainDialog.Callback {

    public final ScenesGarbageCleanActivity activity;
    public final RetainDialog dialog;

    public ExitDialogListener(ScenesGarbageCleanActivity activity, RetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCleanClick() {
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        // False is posted on the scenes-consumed event before finish, so observers learn that the
        // scene went unused before the page closes.
        LiveEventBus.get("key_event_scenes_consumed", Boolean.class).post(false);
        activity.finish();
    }

    /**
     * Closing the dialog in any other way neither posts an event nor finishes the page.
     */
    @Override
    public void onDismissed() {
    }
}
