/*
 * Wraps one FragmentManager, so callers can find cards by tag, list its fragments and start
 * batches of changes.
 */
package app.cleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The cards (fragments) of one fragment manager.
 */
public class CardCache {

    public final FragmentManager fragmentManager;

    public CardCache(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public CardTransaction beginTransaction() {
        // Each call starts a new fragment transaction, so changes made in two batches are
        // committed separately.
        return new CardTransaction(fragmentManager.beginTransaction());
    }

    /**
     * The card added under tag, or null when there is none.
     */
    public CardView getCached(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment under the tag that is not a CardView also gives null.
        return fragment instanceof CardView ? (CardView) fragment : null;
    }

    public List<Fragment> getFragments() {
        return fragmentManager.getFragments();
    }
}
