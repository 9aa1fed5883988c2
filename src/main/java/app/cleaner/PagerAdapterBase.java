/*
 * Subclasses supply the pages; the constructor only takes the fragment manager from the given
 * CardCache, so the page fragments are added to that manager.
 */
package app.cleaner;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages are cards of the given cache.
 */
public abstract class PagerAdapterBase extends FragmentPagerAdapter {

    public PagerAdapterBase(CardCache cardCache) {
        super(cardCache.getFragmentManager());
    }
}
