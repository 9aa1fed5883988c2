/*
 * The activity-held twin of RetainCallback: it keeps the activity itself, so cancel can finish it
 * without the attachment check a fragment needs.
 */
package app.cleaner;

import android.app.Activity;

/**
 * Exit dialog of the cool-down and boost screens: cancel leaves the screen, the clean button only
 * closes the dialog so the work keeps running.
 */
public class RetainDialogCallback implements RetainDialog.Callback {

    /**
     * Held for the callback's whole lifetime, so the callback keeps the activity reachable.
     */
    public final Activity activity;
    public final RetainDialog dialog;

    public RetainDialogCallback(Activity activity, RetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onCleanClick() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
