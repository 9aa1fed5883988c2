package app.cleaner;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's view pager adapters; subclasses supply the pages.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
