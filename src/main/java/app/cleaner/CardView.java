/*
 * Base fragment of the card pages; it tells whether it is attached and gives the cards of its
 * fragment manager.
 */
package app.cleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A page (fragment) of the app's card containers: the tab pages and the file pages.
 */
public class CardView extends Fragment {

    /**
     * True once the card is added to its activity.
     */
    public boolean isBound() {
        return isAdded();
    }

    /**
     * The cards of the manager this card is in; null while it is in none.
     */
    @Nullable
    public CardCache getCardCache() {
        FragmentManager manager = getFragmentManager();
        // A new wrapper is made on each call, over whichever manager holds the card at that
        // moment.
        return manager == null ? null : new CardCache(manager);
    }
}
