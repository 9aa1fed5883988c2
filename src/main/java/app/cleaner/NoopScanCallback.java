package app.cleaner;

/**
 * Scan callback that ignores every event; the default until a real one is set.
 */
public class NoopScanCallback implements ScanCallback {
}
