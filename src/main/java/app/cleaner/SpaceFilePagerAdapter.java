/*
 * Serves a fixed list of tab pages to a pager, with each title looked up at the same position as
 * its page.
 */
package app.cleaner;

import java.util.List;

public class SpaceFilePagerAdapter extends PagerAdapterBase {
    public List<SpaceFileBaseFragment> fragments;
    public List<String> titles;

    public SpaceFilePagerAdapter(CardCache fm, List<SpaceFileBaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes only from the pages list; the titles list does not affect it.
        return fragments.size();
    }

    @Override
    public CardView getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages, and a position past the end of the titles gets an
        // empty title instead of an index error.
        return position < titles.size() ? titles.get(position) : "";
    }
}
