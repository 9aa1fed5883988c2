/*
 * Handles taps on home-list cards by scrolling the owning fragment's list back to the top.
 */
package app.cleaner;

import android.view.View;

/**
 * Click handler of the home list: a card that was tapped has opened its page, so the list goes
 * back to the top, where the refreshed clean header shows on return.
 */
public final class ItemEventListener {

    /**
     * The fragment whose list gets scrolled.
     */
    public final CompatFragment fragment;

    public ItemEventListener(CompatFragment fragment) {
        this.fragment = fragment;
    }

    public void handleClick(View view) {
        fragment.scrollListToTop();
    }

    /** An item has opened its result page: the same as a tap. */
    public void onShown(View view) {
        // Delegates to the tap handler so that both events behave identically.
        handleClick(view);
    }
}
