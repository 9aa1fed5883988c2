// Stand-in for okio's AsyncTimeout, without its watchdog thread: an operation is timed from enter() to exit(), and
// one that outlasted the timeout or passed the deadline ends in an InterruptedIOException.
package app.cleaner;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Times the operations between enter() and exit(). */
public class AsyncTimeout extends Deadline {
    private long enteredAt;

    private boolean entered;

    /**
     * Entering twice just restarts the clock, whereas okio throws IllegalStateException for an
     * unbalanced enter.
     */
    public void enter() {
        enteredAt = System.nanoTime();
        entered = true;
    }

    public void exit(boolean throwOnTimeout) throws IOException {
        long now = System.nanoTime();
        boolean timedOut = entered && ((nanoTime() != 0L && now - enteredAt > nanoTime())
                || (hasDeadline() && now > deadlineNanoTime()));
        entered = false;
        if (timedOut && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
