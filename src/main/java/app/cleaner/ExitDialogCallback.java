/*
 * Listener for the detail screen's exit dialog: the cancel button finishes the screen, the clean
 * button only dismisses the dialog so the user stays, and dismissal does nothing.
 */
package app.cleaner;

public class ExitDialogCallback implements VirusDeleteDialog.VirusDeleteListener {
    public final VirusDetailActivity target;
    public final VirusDeleteDialog target2;

    public ExitDialogCallback(VirusDetailActivity target, VirusDeleteDialog target2) {
        this.target = target;
        this.target2 = target2;
    }

    @Override
    public void onCancelClick() {
        this.target.finish();
    }

    @Override
    public void onCleanClick() {
        this.target2.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
