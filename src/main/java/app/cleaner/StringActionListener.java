/*
 * Confirm callback that passes the string captured at construction to the handler's handleAction
 * and ignores the event it receives.
 */
package app.cleaner;

public class StringActionListener implements ActionHandler.ActionCallback {
    public final ActionHandler target;
    public final String text;

    public StringActionListener(ActionHandler target, String text) {
        this.target = target;
        this.text = text;
    }

    @Override
    public void onConfirm(ActionEvent event) {
        this.target.handleAction(this.text);
    }
}
