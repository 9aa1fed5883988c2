/*
 * Builds a row of tab views from a list of CardType and keeps which tab is selected. Every change
 * goes to all tab views before it reaches the listener. setTabs must come first, because
 * setSelectedTab ignores tabs that are not in the current list and refreshTheme redraws from the
 * stored tab info.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one BottomTabView per tab, side by side in equal widths. Selecting a tab (by a
 * tap or by setSelectedTab) updates every tab view and then tells the listener.
 */
public class BottomBar extends LinearLayout {

    public final List<BottomTabView> tabViews = new ArrayList<>();
    public List<CardType<?>> tabs = new ArrayList<>();
    public CardType<?> selectedTab;
    public OnTabSelectedListener listener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs; none is selected until setSelectedTab.
     */
    public void setTabs(List<CardType<?>> tabs) {
        this.tabs = tabs;
        this.selectedTab = null;
        removeAllViews();
        tabViews.clear();
        for (CardType<?> tab : tabs) {
            BottomTabView tabView = new BottomTabView(getContext());
            tabView.setHiTabInfo(tab);
            // The lambda captures this tab, so a tap selects it through the same path that code
            // uses.
            tabView.setOnClickListener(view -> setSelectedTab(tab));
            // A width of 0 with weight 1 splits the bar evenly: four tabs on a 1080 px bar get 270
            // px each.
            addView(tabView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tabView);
        }
    }

    /**
     * Selecting the tab that is already selected does nothing.
     */
    public void setSelectedTab(CardType<?> tab) {
        // indexOf compares with equals, so a tab that is not in the current list gives -1 and is
        // ignored.
        int index = tabs.indexOf(tab);
        if (index < 0 || tab == selectedTab) {
            return;
        }
        // Kept before it is overwritten, so the views can redraw the old tab and the listener gets
        // its index, which is -1 when no tab was selected.
        CardType<?> prev = selectedTab;
        int lastIndex = tabs.indexOf(prev);
        selectedTab = tab;
        for (BottomTabView tabView : tabViews) {
            tabView.onTabSelectionChanged(index, prev, tab);
        }
        if (listener != null) {
            listener.onTabSelected(index, tab, lastIndex);
        }
    }

    public CardType<?> getSelectedTab() {
        return selectedTab;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Draws every tab again from its info (colors and bitmaps), keeping the selection.
     */
    public void refreshTheme() {
        int index = tabs.indexOf(selectedTab);
        for (BottomTabView tabView : tabViews) {
            tabView.setHiTabInfo(tabView.getHiTabInfo());
            if (selectedTab != null) {
                // Passing null as the previous tab makes each view draw the current selection
                // afresh; with nothing selected, the views keep their plain look.
                tabView.onTabSelectionChanged(index, null, selectedTab);
            }
        }
    }

    public interface OnTabSelectedListener {
        /**
         * @param lastIndex index of the tab selected before, -1 for none
         */
        void onTabSelected(int index, CardType<?> tab, int lastIndex);
    }
}
