package app.cleaner;

import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's activities.
 */
public class CompatActivity extends HostActivity {

    private CardCache cardCache;

    /**
     * Same as getSupportFragmentManager.
     */
    public FragmentManager O0000O0o() {
        return getSupportFragmentManager();
    }

    public CardCache getCardCache() {
        if (cardCache == null) {
            cardCache = new CardCache(getSupportFragmentManager());
        }
        return cardCache;
    }
}
