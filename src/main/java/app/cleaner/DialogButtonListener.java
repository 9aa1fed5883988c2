/*
 * Confirm-dialog callback for the about screen: the clean button opens the antivirus scan page,
 * the cancel button dismisses the dialog.
 */
package app.cleaner;

/**
 * Buttons of the about screen's virus-check dialog: "check now" opens the virus scan, "give up"
 * only closes the dialog.
 */
public class DialogButtonListener implements RetainDialog.Callback {

    public final AboutActivity activity;
    public final ConfirmDialog dialog;

    public DialogButtonListener(AboutActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCleanClick() {
        // The source bundle tags the scan page with this page's name and with the root source the
        // about page came from.
        ActivityStarter.startActivity(activity,
                BaseActivity.buildFromSourceBundle(activity.getPageName(), activity.getRootFromSource()),
                "/antivirus/scan");
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }

    /**
     * Nothing happens when the dialog closes in any other way.
     */
    @Override
    public void onDismissed() {
    }
}
