/*
 * Every instance hands work to one static pool, so creating many executors adds no threads; the
 * pool's size and policy come from ExecutorPool.
 */
package app.cleaner;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs tasks side by side on a shared pool.
 */
public final class ParallelExecutor implements Executor {

    public static final ExecutorService POOL = ExecutorPool.newDefaultExecutor();

    @Override
    public void execute(Runnable command) {
        POOL.execute(command);
    }
}
