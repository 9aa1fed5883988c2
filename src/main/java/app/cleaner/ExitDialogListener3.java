/*
 * Handles the exit dialog's buttons: cancel finishes the power-save activity, clean only dismisses
 * the dialog so the scan keeps running.
 */
package app.cleaner;

public class ExitDialogListener3 implements RetainDialog.Callback {
    public final PowerSaveActivity activity; public final RetainDialog dialog;
    public ExitDialogListener3(PowerSaveActivity activity, RetainDialog dialog) { this.activity = activity; this.dialog = dialog; }
    @Override public void onCancelClick() { activity.finish(); }
    @Override public void onCleanClick() { dialog.dismiss(); }
    @Override public void onDismissed() { }
}
