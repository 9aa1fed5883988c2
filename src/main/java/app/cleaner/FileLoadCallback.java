/*
 * Scan listener for the empty-file screen. Results may arrive on any thread and are moved to the
 * UI thread, where they replace the activity's file list, update the header and refresh the
 * adapter.
 */
package app.cleaner;

import com.daldedex.spacefile.empty.SpaceEmptyAdapter;

import java.util.List;

/**
 * Fills the empty-file screen with the files RubbishScanner found. The list is updated on the
 * main thread; with nothing found the empty state shows.
 */
public final class FileLoadCallback implements RubbishScanner.ScanListener {

    public final SpaceEmptyActivity activity;

    public FileLoadCallback(SpaceEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResult(List<FileItem> results) {
        activity.runOnUiThread(() -> showFiles(results));
    }

    /**
     * Messages from the scanner are ignored.
     */
    @Override
    public void onMessage(String message) {
    }

    private void showFiles(List<FileItem> results) {
        // A finishing activity is left alone, so late results don't touch a screen that is
        // closing.
        if (activity.isFinishing()) {
            return;
        }
        // The adapter holds the activity's list instance, so it is filled in place.
        activity.getFiles().clear();
        // A null result clears the list just as an empty one does.
        if (results != null) {
            activity.getFiles().addAll(results);
        }
        activity.updateHeader(activity.getFiles());
        SpaceEmptyAdapter adapter = activity.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The empty state is refreshed only when nothing is left; a non-empty list leaves it as it
        // was.
        if (activity.getFiles().isEmpty()) {
            SpaceEmptyActivity.refreshEmptyState(activity);
        }
    }
}
