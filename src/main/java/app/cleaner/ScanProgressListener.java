/*
 * Declares only no-op defaults; which hook fires, and on which thread, is up to the scanner that
 * calls it.
 */
package app.cleaner;

/**
 * Progress of the junk scan: groups and items as they are found, type labels as each type
 * finishes. Listeners override only the events they need.
 */
public interface ScanProgressListener {

    default void notifyItem(JunkGroup item) {
    }

    default void notifySubItem(JunkItem child) {
    }

    default void onDataReady(JunkItem junkItem) {
    }

    default void onTextReceived(String typeLabel) {
    }

    default void onEventEmpty(EmptyEvent event) {
    }
}
