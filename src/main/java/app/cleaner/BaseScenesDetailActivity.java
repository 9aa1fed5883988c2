/*
 * Two flags follow the activity lifecycle. Both become true after super.onResume and false after
 * super.onPause, so they always hold the same value. isSwipeEnabled returns true unless a subclass
 * overrides it.
 */
package app.cleaner;

/**
 * Base of the scene pages that pop up on their own (optimization, garbage, power save): tracks
 * whether the page is in front, which their delayed steps check before going on to the result.
 */
public abstract class BaseScenesDetailActivity extends BaseActivity {

    /**
     * True between onResume and onPause.
     */
    public boolean foreground;

    /**
     * Same state as foreground, under the name the power-save page reads.
     */
    public boolean resumed;

    /**
     * Scene pages may be swiped away unless a page says otherwise.
     */
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        foreground = false;
        resumed = false;
    }
}
