/*
 * Two-phase controller. A start with only a callback runs the listing phase, which stores the
 * found apps and reports them. A later start with a listener and stored apps runs the stop phase.
 * Fields are read and written under the object's lock, and each phase snapshots them first so its
 * background work sees one consistent set.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Cools the phone down by stopping the user's apps that run in the background. A start() after
 * setCallback lists those apps and hands them to the callback (onFinished); a start() after
 * setListener stops the listed apps and tells the listener the battery temperature (onProgress,
 * in degrees Celsius). The work runs in the background, the calls come on the main thread.
 */
public class CoolDownController {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressListener callback;
    public ProgressListener listener;
    /** The apps the last listing found; null until it ends. */
    public List<ScanItem2> apps;

    /** A new cool-down: the apps are listed anew and the last one's listener is dropped. */
    public synchronized void setCallback(ProgressListener callback) {
        this.callback = callback;
        this.listener = null;
        this.apps = null;
    }

    public synchronized void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        final ProgressListener callback;
        final ProgressListener listener;
        final List<ScanItem2> apps;
        synchronized (this) {
            callback = this.callback;
            listener = this.listener;
            apps = this.apps;
        }
        // The stop phase wins when both are set. While the listing has not finished, apps is null,
        // so a start then repeats the listing.
        if (listener != null && apps != null) {
            ImageLoader.getInstance().execute(() -> {
                for (ScanItem2 app : apps) {
                    // Every stored app's package goes to AppContext.killProcess, and the
                    // temperature is read only after the whole loop.
                    AppContext.killProcess(app.getPackageName(), 0);
                }
                int temperature = Math.round(BatteryLevelProvider.getBatteryTemperature());
                mainHandler.post(() -> listener.onProgress(temperature));
            });
        } else if (callback != null) {
            ImageLoader.getInstance().execute(() -> {
                List<ScanItem2> found = BatteryLevelProvider.getAppList();
                mainHandler.post(() -> {
                    synchronized (this) {
                        // A newer cool-down has begun meanwhile.
                        if (this.callback != callback) {
                            return;
                        }
                        // Storing the list before the callback lets a start made from inside
                        // onFinished, after setListener, go straight to the stop phase.
                        this.apps = found;
                    }
                    callback.onFinished(found);
                });
            });
        }
    }
}
