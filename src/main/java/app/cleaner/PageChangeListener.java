/*
 * Connects the preview pager to FileReviewActivity: only a settled page selection matters, and
 * scroll progress and state changes are ignored.
 */
package app.cleaner;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the name and size of the file the preview pager has moved to.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final FileReviewActivity activity;

    public PageChangeListener(FileReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before the display call, so that call works from the page just
        // selected.
        activity.setCurrentPosition(position);
        FileReviewActivity.access$showCurrentFile(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
