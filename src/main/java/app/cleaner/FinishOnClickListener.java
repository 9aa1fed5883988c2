/*
 * Adapter click listener that finishes the held CleanResultActivity on any click, whatever view
 * was clicked.
 */
package app.cleaner;

import android.view.View;

import app.cleaner.NotNull;

public final class FinishOnClickListener implements BoostAdapter.ClickListener {
    public final CleanResultActivity activity;

    public FinishOnClickListener(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull View v) {
        activity.finish();
    }
}
