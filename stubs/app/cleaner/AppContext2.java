// Stand-in for a utility library's Utils: the running application, found through the platform as that library
// does, and a task whose result goes to its callback.
package app.cleaner;

import android.content.Context;

/** The app's context and small tasks. */
public final class AppContext2 {
    private static Context context;

    private AppContext2() {
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return context;
    }

    /** Work whose result is handed to the callback. */
    public abstract static class Task<T> implements Runnable {
        public final TaskCallback callback;

        public Task(TaskCallback callback) {
            this.callback = callback;
        }

        public abstract T call();

        @Override
        public void run() {
            T result = call();
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    /** Receives a task's result. */
    public interface TaskCallback {
        void onResult(Object result);
    }
}
