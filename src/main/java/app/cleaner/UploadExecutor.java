/*
 * Holds one bounded thread pool for upload work, with threads named by NamedThreadFactory. When
 * the pool and its queue are full, BlockingRejectionHandler makes the submitting thread wait
 * instead of failing. Core size is 0, so idle threads end after five minutes. getExecutor builds a
 * new pool only when executor is null.
 */
package app.cleaner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

    public class UploadExecutor {
        public ThreadPoolExecutor executor = null;

        public UploadExecutor() {
            // Tasks queue first, and extra threads start only once the queue of 5 is full, up to
            // 4. With 4 busy and 5 queued, the tenth task is rejected and the handler blocks the
            // caller.
            executor = new ThreadPoolExecutor(0, 4,
                    5L, TimeUnit.MINUTES,
                    new ArrayBlockingQueue<Runnable>(5),
                    new NamedThreadFactory(),
                    new BlockingRejectionHandler());
        }

        /**
         * get the thread pool, creating a new one if none exists
         */
        public ThreadPoolExecutor getExecutor() {
            // A new pool with the same settings is built only when executor has been set to null.
            if (this.executor != null)
                return this.executor;

            this.executor = new ThreadPoolExecutor(0, 4,
                    5L, TimeUnit.MINUTES,
                    new ArrayBlockingQueue<Runnable>(5),
                    new NamedThreadFactory(),
                    new BlockingRejectionHandler());

            return this.executor;
        }

        /**
         * rejection handler to block when queue is full
         */
        public class BlockingRejectionHandler implements RejectedExecutionHandler {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor pool) {
                try {
                    // put waits for queue space, so execute blocks rather than throwing. If
                    // interrupted, the task is not queued and only its stack trace is printed.
                    pool.getQueue().put(runnable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * thread factory for the thread pool
         */
        public class NamedThreadFactory implements ThreadFactory {
            public AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                // The count belongs to this factory, so threads are named HiLogUploadThread-1, -2
                // and so on, and a rebuilt pool starts again at 1.
                t.setName("HiLogUploadThread-" + this.threadCount.addAndGet(1));
                return t;
            }
        }
    }
