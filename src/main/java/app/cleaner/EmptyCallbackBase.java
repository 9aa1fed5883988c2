/*
 * Base action callback with empty success and failure handlers that subclasses may override.
 */
package app.cleaner;

public abstract class EmptyCallbackBase implements ActionCallback {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
