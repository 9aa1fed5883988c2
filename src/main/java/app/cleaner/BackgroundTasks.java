/*
 * start() asks the RubbishManager singleton to refresh, in order, the system count, the rubbish
 * types and the item count. Task is an abstract two-step unit of work whose onResult does nothing
 * unless a subclass overrides it.
 */
package app.cleaner;

/**
 * Background work of the main process. start() refreshes, off the main thread, the junk figures
 * the home screen shows; Task is a unit of work whose result comes back on the main thread (see
 * ImageLoader.submit).
 */
public final class BackgroundTasks {

    public static void start() {
        RubbishManager manager = RubbishManager.getInstance();
        manager.refreshSystemCount();
        manager.refreshRubbishTypes();
        manager.refreshItemCount();
    }

    public abstract static class Task<T> {

        /** Runs in the background. */
        public abstract T runInBackground();

        /** Runs on the main thread with what runInBackground returned. */
        public void onResult(T result) {
        }
    }
}
