package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared thread pool factory and main-thread executor.
 */
public final class ExecutorPool {
    /* The number of processors available on the device */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: with 4 processors, the pool keeps 5 core threads and allows up to 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final long KEEP_ALIVE_SECONDS = 1L;
    public static final ExecutorPool INSTANCE = new ExecutorPool();
    public final Executor mainExecutor = new MainThreadExecutor();

    /**
     * With an unbounded queue, tasks wait once core threads are busy, so threads beyond
     * CORE_POOL_SIZE are not created.
     */
    public static ExecutorService newDefaultExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue()
        );
        // Core threads also end after one idle second, so an unused pool holds no threads.
        allowCoreTimeout(executor, true);
        return executor;
    }

    /**
     * Executor which will execute on the main thread.
     */
    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    /**
     * Creates a pool executor using the given thread factory.
     */
    public static ExecutorService newExecutor(ThreadFactory factory) {
        // Same sizing and timeout as newDefaultExecutor; only the thread factory differs.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                factory
        );

        allowCoreTimeout(executor, true);

        return executor;
    }

    /**
     * Sets whether to allow core threads to time out. If true, keep-alive timeouts apply to both core and non-core
     * threads.
     */
    @SuppressLint("NewApi")
    public static void allowCoreTimeout(ThreadPoolExecutor executor, boolean allow) {
        // This only guards very old platforms; on current ones the call always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(allow);
        }
    }

    private static class MainThreadExecutor implements Executor {

        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // A new main-looper Handler is created per task, and commands always run later, never
            // inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
