/*
 * Lazily starts one HandlerThread; the synchronized getter keeps two first callers from starting
 * two threads, and HandlerThread.getLooper waits until the looper exists.
 */
package app.cleaner;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The looper of the app's shared worker thread, started on first use.
 */
public final class LooperProvider {

    public static HandlerThread thread;

    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("app-worker");
            thread.start();
        }
        return thread.getLooper();
    }
}
