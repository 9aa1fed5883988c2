/*
 * Listener for a delete dialog shown over the second detail screen: the cancel button finishes
 * that screen, the clean button only dismisses the dialog, and dismissal does nothing.
 */
package app.cleaner;

public class BackExitCallback implements VirusDeleteDialog.VirusDeleteListener {
    public final VirusDetailActivity2 target;
    public final VirusDeleteDialog target2;

    public BackExitCallback(VirusDetailActivity2 target, VirusDeleteDialog target2) {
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
