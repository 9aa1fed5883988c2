/*
 * Builds and drives the three bottom tabs of the host screen. The constructor restores the
 * selected index before setupTabs creates the clean, tool and profile tabs in that fixed order.
 * setupTabs then gives the tabs to the bottom bar, attaches the pager adapter and connects tab
 * selection to the pager. currentIndex is the shared state: tab selection and selectTab write it,
 * saveState stores it, and MainActivity reads it.
 */
package app.cleaner;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 管理器，处理底部导航栏、ViewPager 适配器和页面切换逻辑
 */
public class TabHelper {

    public static final String SAVED_CURRENT_ID_KEY = "SAVED_CURRENT_ID";

    /**
     * Supplies views, resources and the card cache. MainActivity implements it.
     */
    public TabHost host;
    public List<CardType<?>> tabs;
    public PagerView viewPager;
    public BottomBar bottomBar;
    /**
     * Index into tabs: 0 is clean, 1 is tool and 2 is profile. It defaults to 0 when nothing was
     * saved.
     */
    public int currentIndex;

    public TabHelper(TabHost host, @NullableParam Bundle savedInstanceState) {
        this.host = host;
        if (savedInstanceState != null) {
            // Read before setupTabs because setupTabs ends by selecting tabs.get(currentIndex). A
            // bundle without the key yields 0.
            currentIndex = savedInstanceState.getInt(SAVED_CURRENT_ID_KEY);
        }
        setupTabs();
    }

    private void setupPager() {
        // The adapter receives the same tabs list that the bottom bar is given.
        CardBinder adapter = new CardBinder(host.getCardCache(), tabs);
        viewPager = host.findViewById(R.id.fragment_tab_view);
        viewPager.setAdapter(adapter);
    }

    private void setupTabs() {
        bottomBar = host.findViewById(R.id.tab_bottom_layout);
        tabs = new ArrayList<>();

        int defaultColor = host.getResources().getColor(R.color.tabBottomDefaultColor);
        int tintColor = host.getResources().getColor(R.color.tabBottomTintColor);

        CardType<Object> cleanTab2 = new CardType<>(host.getString(R.string.home_tab_clean),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_clean_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_clean_highlight),
                defaultColor,
                tintColor);
        cleanTab2.fragmentClass = HomeFragment.class;

        CardType<Object> toolTab = new CardType<>(host.getString(R.string.home_tab_tool),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_tool_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_tool_highlight),
                defaultColor,
                tintColor);
        toolTab.fragmentClass = ToolHomeFragment.class;

        CardType<Object> profileTab = new CardType<>(host.getString(R.string.home_tab_profile),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_profile_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_profile_highlight),
                defaultColor,
                tintColor);
        profileTab.fragmentClass = ProfileFragment.class;

        // 然后将他们添加到tab列表里
        tabs.add(cleanTab2);
        tabs.add(toolTab);
        tabs.add(profileTab);

        // 设置tabs
        bottomBar.setTabs(tabs);
        // 添加viewpager
        setupPager();
        // Installed after setupPager, so viewPager is already assigned whenever this runs. The
        // chosen index is recorded so saveState can restore it after the activity is recreated.
        bottomBar.setOnTabSelectedListener((index, tab, lastIndex) -> {
            viewPager.setCurrentItem(index);
            // 非活动Activity销毁重建的时候，currentIndex需要进行记录
            currentIndex = index;
        });
        // Selects the restored or default tab. A saved index outside 0 to 2 would throw
        // IndexOutOfBoundsException here.
        bottomBar.setSelectedTab(tabs.get(currentIndex));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public PagerView getPager() {
        return viewPager;
    }

    public BottomBar getBottomBar() {
        return bottomBar;
    }

    public List<CardType<?>> getTabs() {
        return tabs;
    }

    public void saveState(@NonNullParam Bundle outState) {
        outState.putInt(SAVED_CURRENT_ID_KEY, currentIndex);
    }

    /**
     * Records the index and selects the tab on the bar. The index must be between 0 and 2.
     * MoveToBackRunnable calls this with 0.
     */
    public void selectTab(int index) {
        currentIndex = index;
        bottomBar.setSelectedTab(tabs.get(index));
    }

    /**
     * MainActivity defines none of these methods itself, so all of them come from its
     * superclasses.
     */
    public interface TabHost {

        <T extends View> T findViewById(@IdResource int id);

        Resources getResources();

        String getString(@StringResource int id);

        Window getWindow();

        CardCache getCardCache();
    }
}
