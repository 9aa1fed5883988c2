/*
 * ScanManager's deliver passes the same list to onScanComplete, onDataLoaded and
 * onProcessesSelected, in that order. A listener that overrides more than one of them handles the
 * list several times.
 */
package app.cleaner;

import java.util.List;

/**
 * Events of the running-app scan (ScanManager). Each listener names them its own way and
 * overrides only those it needs, so every name is a default that does nothing.
 */
public interface ScanListener {

    default void onScanComplete(List<ScanItem2> results) {
    }

    default void onDataLoaded(List<ScanItem2> apps) {
    }

    default void onProcessesSelected(List<? extends ScanItem2> processes) {
    }

    default void onScanUpdate(int current, int total) {
    }

    default void onStep(int current, int total) {
    }

    default void onProgressChanged(int current, int total) {
    }

    default void onScanProgress(int progress) {
    }

    default void onProgress(int progress) {
    }
}
