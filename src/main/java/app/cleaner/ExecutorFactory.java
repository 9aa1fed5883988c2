/*
 * Wraps another SqlOpenHelper.Factory. Each create call builds the helper through the delegate,
 * then wraps it in a WorkerImpl with the stored database config and executor, so callers get the
 * wrapper rather than the delegate's helper.
 */
package app.cleaner;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements SqlOpenHelper.Factory {
    public final SqlOpenHelper.Factory delegate;
    public final CacheDatabase.Config config;
    public final Executor executor;

    public ExecutorFactory(@NonNullParam SqlOpenHelper.Factory delegate, @NonNullParam CacheDatabase.Config config, @NonNullParam Executor executor) {
        this.delegate = delegate;
        this.config = config;
        this.executor = executor;
    }

    @Override
    @NonNullParam
    public SqlOpenHelper create(@NonNullParam SqlOpenHelper.Config workRequest) {
        return new WorkerImpl(delegate.create(workRequest), config, executor);
    }
}
