// Stand-in for Bolts' Task: the result of work that is done now or later (a value, an error or a cancellation); a
// continuation runs on its executor once the task is done, and its outcome completes the next task.
package app.cleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Work that completes once. */
public class Task<T> {
    private final Object lock = new Object();

    private List<Runnable> continuations = new ArrayList<>();

    private boolean complete;

    private boolean cancelled;

    private T result;

    private Exception error;

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.finish(value, null, false);
        return task;
    }

    public static <T> Task<T> cancelled() {
        Task<T> task = new Task<>();
        task.finish(null, null, true);
        return task;
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation, Executor executor) {
        Task<R> next = new Task<>();
        // An executor that throws from execute makes continueWith or finish throw to its caller in
        // this stub and leaves the next task never completed, unlike Bolts, which completes it
        // with an ExecutorException.
        Runnable step = () -> executor.execute(() -> {
            try {
                next.finish(continuation.continueWith(this), null, false);
            } catch (CancellationException e) {
                next.finish(null, null, true);
            } catch (Exception e) {
                next.finish(null, e, false);
            }
        });
        synchronized (lock) {
            if (!complete) {
                continuations.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    private void finish(T value, Exception e, boolean cancel) {
        List<Runnable> waiting;
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            error = e;
            cancelled = cancel;
            waiting = continuations;
            continuations = null;
        }
        for (Runnable step : waiting) {
            step.run();
        }
    }
}
