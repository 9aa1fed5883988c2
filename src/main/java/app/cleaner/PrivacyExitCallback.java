/*
 * Listener for a retain dialog on the main virus screen: the cancel button finishes that screen,
 * the clean button only dismisses the dialog, and dismissal does nothing.
 */
package app.cleaner;

public class PrivacyExitCallback implements RetainDialog.Callback {
    public final VirusMainActivity target;
    public final RetainDialog target2;

    public PrivacyExitCallback(VirusMainActivity target, RetainDialog target2) {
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
