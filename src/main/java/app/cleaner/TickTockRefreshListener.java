package app.cleaner;

import android.content.Context;

import app.cleaner.Nullable;

/**
 * Opens the WeChat clean from the grid card on both result and context-ready. onStart and onStop do nothing.
 */
public final class TickTockRefreshListener implements ActionCallback {

    public final HomeGridAdapter item;

    public TickTockRefreshListener(HomeGridAdapter item) {
        this.item = item;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(@Nullable String event) {
        HomeGridAdapter.onWxCleanClick(item);
    }

    @Override
    public void onContextReady(@Nullable Context context) {
        HomeGridAdapter.onWxCleanClick(item);
    }

    @Override
    public void onStop() {
    }
}
