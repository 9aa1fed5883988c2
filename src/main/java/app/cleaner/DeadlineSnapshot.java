/*
 * Imposes this object's timeout and deadline on another Deadline for a while, then puts the old
 * values back. attach saves the delegate's deadline, its presence and its timeout, then applies
 * combined values. detach must come after attach, because it restores those saved fields.
 */
package app.cleaner;

import java.util.concurrent.TimeUnit;

public final class DeadlineSnapshot extends Deadline {
    public Deadline delegate;
    public boolean hasDeadline;
    public long savedNanos;
    public long originalNanos;

    public void attach(Deadline deadline) {
        this.delegate = deadline;
        this.hasDeadline = deadline.hasDeadline();
        this.savedNanos = this.hasDeadline ? deadline.deadlineNanoTime() : -1L;
        this.originalNanos = deadline.nanoTime();
        deadline.setTimeout(deadlineNanos(this.originalNanos, nanoTime()), TimeUnit.NANOSECONDS);
        // When both have deadlines, the earlier one wins. For example, a saved 500 and an own 300
        // give 300.
        if (this.hasDeadline && hasDeadline()) {
            deadline.setDeadlineNanos(Math.min(deadlineNanoTime(), this.savedNanos));
        } else if (hasDeadline()) {
            deadline.setDeadlineNanos(deadlineNanoTime());
        }
    }

    public void detach() {
        this.delegate.setTimeout(this.originalNanos, TimeUnit.NANOSECONDS);
        if (this.hasDeadline) {
            this.delegate.setDeadlineNanos(this.savedNanos);
        } else {
            this.delegate.clearDeadline();
        }
    }
}
