/*
 * Button callbacks for the dialog's clean and cancel actions; RetainDialog.Callback extends this
 * interface.
 */
package app.cleaner;

public interface RetainDialogListener {
    void onCleanClick();
    void onCancelClick();
}
