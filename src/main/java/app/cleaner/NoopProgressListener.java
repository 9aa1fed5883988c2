package app.cleaner;

/**
 * Progress listener that ignores every event; the default until a real one is set.
 */
public class NoopProgressListener implements ScanProgressListener {
}
