package app.cleaner;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Worker.WorkerFactory {
    public final Worker.WorkerFactory delegate;
    public final CacheDatabase.Config config;
    public final Executor executor;

    public ExecutorFactory(@NonNullParam Worker.WorkerFactory delegate, @NonNullParam CacheDatabase.Config config, @NonNullParam Executor executor) {
        this.delegate = delegate;
        this.config = config;
        this.executor = executor;
    }

    @Override
    @NonNullParam
    public Worker create(@NonNullParam Worker.WorkRequest workRequest) {
        return new WorkerImpl(delegate.create(workRequest), config, executor);
    }
}
