/*
 * A process-wide singleton whose start runs only once: the synchronized flag check lets the first
 * call start the scheduler and then enable the watchers, and later calls return at once.
 */
package app.cleaner;

/**
 * Starts the scene watchers (screen, network, packages, battery...) once per process.
 */
public final class MonitorManager {

    public static final MonitorManager INSTANCE = new MonitorManager();

    public boolean started;

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        // The flag is set before the work runs, so a start that throws midway is not tried again.
        started = true;
        // The consumer listens first, so an event posted while the watchers start is not lost.
        SceneScheduler.getInstance().start();
        WatcherRegistry.setWatchersEnabled(true);
    }
}
