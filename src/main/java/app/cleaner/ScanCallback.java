/*
 * Declares only no-op defaults. A listener that overrides a synonym the calling scanner does not
 * use still compiles but never hears the event, so check which name the caller invokes before
 * overriding.
 */
package app.cleaner;

/**
 * Events of a running scan (GarbageScanner, BackgroundTask, ScanManager, the short-video engine).
 * Each listener names the events its own way and overrides only those it needs, so every name is
 * a default that does nothing.
 */
public interface ScanCallback {

    // start
    default void onStart() {
    }

    default void onScanStart() {
    }

    // size found so far or added
    default void onTick(long size) {
    }

    default void onScanTick(long size) {
    }

    default void onIncreaseSize(long size) {
    }

    default void onSizeChanged(long size) {
    }

    // current item or status text
    default void onScanFile(String path) {
    }

    default void onScanItem(String path) {
    }

    default void onItemFound(String label) {
    }

    default void onStatusChanged(String status) {
    }

    default void onError(String message) {
    }

    // finish, with the total or the elapsed time
    default void onComplete(long value) {
    }

    default void onFinish(long totalSize) {
    }

    default void onScanOver(long totalSize) {
    }

    default void onScanStop(long totalSize) {
    }

    default void onScanFinished(long totalSize) {
    }

    default void onTimeout(long elapsedMs) {
    }

    default void onComplete() {
    }

    default void onScanDone() {
    }

    default void onProgress(int percent) {
    }
}
