/*
 * Adds a CardCache, built from the support fragment manager on first request and returned on every
 * later call.
 */
package app.cleaner;

/**
 * Base of the app's activities.
 */
public class CompatActivity extends HostActivity {

    private CardCache cardCache;

    public CardCache getCardCache() {
        if (cardCache == null) {
            cardCache = new CardCache(getSupportFragmentManager());
        }
        return cardCache;
    }
}
