// Stand-in for okio's Timeout (okio is not served here): how long one I/O operation may wait, and the moment by
// which all of them must be done.
package app.cleaner;

import java.util.concurrent.TimeUnit;

/** A timeout and a deadline. */
public class Deadline {
    private long timeoutNanos;

    private boolean hasDeadline;

    private long deadlineNanoTime;

    public Deadline setTimeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    /** The timeout in nanoseconds; 0 is none. */
    public long nanoTime() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    public Deadline setDeadlineNanos(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public Deadline clearDeadline() {
        hasDeadline = false;
        return this;
    }

    /** The shorter of two timeouts, where 0 is none. */
    public static long deadlineNanos(long a, long b) {
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        return Math.min(a, b);
    }
}
