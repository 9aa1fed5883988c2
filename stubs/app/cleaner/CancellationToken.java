// Stand-in for Bolts' CancellationToken: tells running work whether it was asked to stop.
package app.cleaner;

/** A request to stop. */
public class CancellationToken {
    private volatile boolean cancellationRequested;

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }

    /**
     * Bolts puts cancel on CancellationTokenSource; here the token is cancelled directly, and no
     * registered actions run.
     */
    public void cancel() {
        cancellationRequested = true;
    }
}
