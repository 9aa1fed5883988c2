/*
 * Runs a loop as a chain of Task continuations. Each continueWith call first checks the token,
 * then the predicate. When the predicate holds, it runs the body continuation on the executor and
 * then chains whatever continuation continuationFactory creates. A false predicate ends the chain
 * with a completed null-result task.
 */
package app.cleaner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ChainedConditionTask implements Continuation<Void, Task<Void>> {
    public final Task task;
    public final CancellationToken cancellationToken;
    public final Callable predicate;
    public final Continuation<Void, Task<Void>> continuation;
    public final Executor executor;
    public final ContinuationFactory continuationFactory;

    public ChainedConditionTask(Task task, CancellationToken cancellationToken, Callable predicate, Continuation<Void, Task<Void>> continuation, Executor executor, ContinuationFactory continuationFactory) {
        this.task = task;
        this.cancellationToken = cancellationToken;
        this.predicate = predicate;
        this.continuation = continuation;
        this.executor = executor;
        this.continuationFactory = continuationFactory;
    }

    // Runs the body while the predicate holds, then schedules this check again; stops on cancellation.
    @Override
    public Task<Void> continueWith(Task<Void> previous) throws Exception {
        // A null token means the loop cannot be cancelled. Cancellation is checked before the
        // predicate, so a cancelled loop never calls the predicate again.
        if (this.cancellationToken != null && this.cancellationToken.isCancellationRequested()) {
            return Task.cancelled();
        } else {
            // The predicate's result is cast to Boolean and unboxed, so it must return a non-null
            // Boolean.
            return (Boolean)this.predicate.call() ? Task.<Void>forResult(null).continueWith(this.continuation, this.executor).continueWith((Continuation) this.continuationFactory.create(), this.executor) : Task.forResult(null);
        }
    }
}
