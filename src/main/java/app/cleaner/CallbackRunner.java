/*
 * Runnable adapter whose run calls the wrapped callback's prepare and then its perform, always in
 * that order.
 */
package app.cleaner;

public class CallbackRunner implements Runnable {
    public final CallbackHost.Callback callback;

    public CallbackRunner(CallbackHost.Callback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.prepare();
        this.callback.perform();
    }
}
