/*
 * Serializes tasks onto ParallelExecutor.POOL. Each task is wrapped so that finishing it, even by
 * throwing, schedules the next one, and active stays non-null while a task is handed to the pool.
 */
package app.cleaner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in the order they came, on the parallel pool.
 */
public final class SerialExecutor implements Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        // Only an idle executor starts the chain; otherwise the new task waits for the running
        // task's finally block.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            ParallelExecutor.POOL.execute(active);
        }
    }
}
