/*
 * PagerView runs in one of two modes, picked by whether a CardBinder is set. Without a binder,
 * every override falls through to ViewPager. With a binder, paging means asking the binder to bind
 * a card index into this view. Touches are refused and the view does its own measuring and layout.
 * currentCard records the bound index so that repeated requests do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager. Given a CardBinder instead of a pager adapter, it is a plain card
 * container: setCurrentItem shows that card (the binder swaps the cards inside this view) and every
 * child fills the view; it does not swipe.
 */
public class PagerView extends ViewPager {

    public CardBinder cardBinder;
    /**
     * -1 means no card is bound yet, so the first valid setCurrentItem, even for 0, always binds.
     */
    public int currentCard = -1;

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not ViewPager's setAdapter. Resetting currentCard makes the next setCurrentItem
     * rebind, even if it asks for the index bound before.
     */
    public void setAdapter(CardBinder binder) {
        this.cardBinder = binder;
        this.currentCard = -1;
    }

    public CardBinder getCardBinder() {
        return cardBinder;
    }

    @Override
    public void setCurrentItem(int item) {
        if (cardBinder == null) {
            super.setCurrentItem(item);
            return;
        }
        // Out-of-range and repeat requests are ignored. With getCount 3 and currentCard 1, items
        // 3, -1 and 1 do nothing, and item 2 binds.
        if (item < 0 || item >= cardBinder.getCount() || item == currentCard) {
            return;
        }
        // Recorded before bindView runs, so getCurrentItem already reports the new card while
        // binding happens.
        currentCard = item;
        cardBinder.bindView(this, item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (cardBinder == null) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // In card mode smoothScroll is ignored, since cards are swapped rather than scrolled.
            setCurrentItem(item);
        }
    }

    @Override
    public int getCurrentItem() {
        return cardBinder == null ? super.getCurrentItem() : currentCard;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in card mode keeps the view from claiming touches, so they reach the
        // card's children and no swipe starts.
        return cardBinder == null && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return cardBinder == null && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (cardBinder == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // getDefaultSize returns the spec's size for EXACTLY or AT_MOST, and 0 for UNSPECIFIED, so
        // the view takes all the room it is offered.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each child gets exactly the inner size; width 1080 with 16 px padding on each side gives
        // every child 1048.
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (cardBinder == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // Every child is placed at the same padded top-left corner, so children overlap; which
        // card shows depends on what the binder put in the view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
