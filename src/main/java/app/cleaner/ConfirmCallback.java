/*
 * Bound to one OptimizationActivity and its RetainDialog: onCancelClick finishes the activity,
 * onCleanClick dismisses the dialog, and onDismissed does nothing. Both references are fixed at
 * construction.
 */
package app.cleaner;

/**
 * Exit dialog of the optimization screen: cancel leaves the screen, the clean button only closes
 * the dialog so the optimization keeps running.
 */
public class ConfirmCallback implements RetainDialog.Callback {

    public final OptimizationActivity activity;
    public final RetainDialog dialog;

    public ConfirmCallback(OptimizationActivity activity, RetainDialog dialog) {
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
