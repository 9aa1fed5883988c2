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
        started = true;
        WatcherRegistry.setWatchersEnabled(true);
        SceneScheduler.getInstance().start();
    }
}
