/*
 * Holds two shared, eagerly created executors, one serial and one parallel, each returned by its
 * getter, plus a helper that stops an ExecutorService and waits for it to end.
 */
package app.cleaner;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {

  public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
  public static final Executor PARALLEL_EXECUTOR = new ParallelExecutor();

  public static Executor getParallelExecutor() {
    return PARALLEL_EXECUTOR;
  }

  public static Executor getSerialExecutor() {
    return SERIAL_EXECUTOR;
  }

  @Keep
  public static void shutdownAndAwait(ExecutorService executor) {
    // Queued tasks are dropped and running ones interrupted, then it waits up to 5 seconds; if
    // tasks still run it interrupts again and waits 5 more, so a caller can block about 10 seconds
    // before the RuntimeException.
    executor.shutdownNow();
    try {
      if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
        executor.shutdownNow();
        if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
          throw new RuntimeException("Failed to shutdown");
        }
      }
    } catch (InterruptedException ie) {
      // The pool is told to stop again and the interrupt flag is restored before rethrowing, so
      // code further up the stack can still see the interrupt.
      executor.shutdownNow();
      Thread.currentThread().interrupt();
      throw new RuntimeException(ie);
    }
  }
}
