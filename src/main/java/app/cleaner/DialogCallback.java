/*
 * Callback for a RetainDialog shown over the scenes activity. The clean button only closes the
 * dialog so the user stays on the page, the cancel button closes the whole activity, and dismissal
 * itself needs no action.
 */
package app.cleaner;

public class DialogCallback implements RetainDialog.Callback {
    public final RetainDialog dialog;
    public final VirusScenesActivity page;

    @Override
    public void onDismissed() {
    }

    public DialogCallback(VirusScenesActivity virusScenesActivity, RetainDialog retainDialog) {
        this.page = virusScenesActivity;
        this.dialog = retainDialog;
    }

    @Override
    public void onCleanClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        this.page.finish();
    }
}
