/*
 * A LinearSmoothScroller whose snap preference is SNAP_TO_END on both axes, so a smooth scroll
 * stops with the target's end edge aligned to the list's end edge in vertical and horizontal lists
 * alike.
 */
package app.cleaner;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target item at the end (bottom) of the list.
 */
public class ScrollToEndScroller extends LinearSmoothScroller {

    public ScrollToEndScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_END;
    }
}
