package app.cleaner;

/**
 * Exit dialog of the cool-down screen: cancel leaves the screen, the clean button only closes
 * the dialog so the cooling keeps running.
 */
public class RetainDialogCallback implements RetainDialog.Callback {

    public final CoolDownActivity activity;
    public final RetainDialog dialog;

    public RetainDialogCallback(CoolDownActivity activity, RetainDialog dialog) {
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
