package app.cleaner;

import android.content.Context;

import app.cleaner.hv;

/**
 * Refreshes the grid card's state on both result and context-ready. onStart and onStop do nothing.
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
    public void onResult(@hv String event) {
        HomeGridAdapter.updateState(item);
    }

    @Override
    public void onContextReady(@hv Context context) {
        HomeGridAdapter.updateState(item);
    }

    @Override
    public void onStop() {
    }
}
