/*
 * A singleton that keeps no count of its own: every call reads the size anew from the
 * BackgroundTask that ServiceLocator returns.
 */
package app.cleaner;

/** The junk scan's running total, as the garbage page's exit dialog tells it. */
public final class GarbageScanManager {
    public static final GarbageScanManager INSTANCE = new GarbageScanManager();

    public static GarbageScanManager getInstance() {
        return INSTANCE;
    }

    public long getTotalSize() {
        return ServiceLocator.get(BackgroundTask.class).getGarbageSize();
    }
}
