/*
 * Opens the garbage-clean page from the main page's clean header, passing the background task's
 * cleaned flag along with the route, record key, title and result strings. onResult and
 * onContextReady make the same call, so either one opens the page; onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;

import app.cleaner.Nullable;

public final class GarbageCleanCardListener implements ActionCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(@Nullable String event) {
        boolean isCleaned = ServiceLocator.get(BackgroundTask.class).isCleaned();
        CleanNavigator.Companion.openCleanPageWithRecord("main_page", "main_clean_head",
                "key_last_garbage_clean_time", "/garbage_clean/garbage_clean",
                R.string.garbage_clean_title, R.string.garbage_clean_result_clean_title,
                R.string.garbage_clean_result_clean_summary, 8, 1,
                isCleaned);
    }

    @Override
    public void onContextReady(@Nullable Context context) {
        boolean isCleaned = ServiceLocator.get(BackgroundTask.class).isCleaned();
        CleanNavigator.Companion.openCleanPageWithRecord("main_page", "main_clean_head",
                "key_last_garbage_clean_time", "/garbage_clean/garbage_clean",
                R.string.garbage_clean_title, R.string.garbage_clean_result_clean_title,
                R.string.garbage_clean_result_clean_summary, 8, 1,
                isCleaned);
    }

    @Override
    public void onStop() {
    }
}
