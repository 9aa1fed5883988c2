/*
 * Adapts a Refresher to Runnable: run calls refresh on the target given at construction.
 */
package app.cleaner;

public class CallbackRunnable implements Runnable {
    public final Refresher target;

    public CallbackRunnable(Refresher target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.refresh();
    }
}
