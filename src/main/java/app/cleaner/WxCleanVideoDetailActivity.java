/*
 * Screen that shows three video categories as tabs over a ViewPager, with a nav bar that finishes
 * the activity when tapped. onCreate builds a list of three titles and a list of three fragments,
 * and adds one tab per title. It then hands both lists to a FragmentTitlePagerAdapter and links
 * the TabLayout to the pager.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

/**
 * 视频文件管理
 */
public final class WxCleanVideoDetailActivity extends BaseActivity {


    /**
     * This is the nav bar's click target. It closes the screen, and the view argument is not used.
     */
    public static final void onNavClick(WxCleanVideoDetailActivity this$0, View it) {
        this$0.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_wx_clean_video_detail);
        ((RelativeLayout) this.findViewById( R.id.nav_bar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                onNavClick(WxCleanVideoDetailActivity.this, it);
            }
        }));
        ((ViewPager) this.findViewById( R.id.vp_wx_clean_video_detail)).setOffscreenPageLimit(2);
        // Titles and fragments are paired by index: title 0 with ChatVideoCategory, 1 with
        // CapturedVideoSource and 2 with SavedVideoSource. Both lists must keep the same length
        // and order.
        List videoTitles = (List) ListUtils.asList(new String[]{"聊天视频", "拍摄的视频", "保存的视频"});
        List videoDetailViews = (List) ListUtils.asList(new BaseVideoFragment[]{new ChatVideoCategory(), new CapturedVideoSource(), new SavedVideoSource()});
        Iterator titleIterator = videoTitles.iterator();

        while(titleIterator.hasNext()) {
            String videoTitle = (String)titleIterator.next();
            // The TabLayout is looked up again on each pass, and one new tab is added per title in
            // list order.
            TabLayout.Tab tab = ((TabLayout) this.findViewById( R.id.tab_layout_wx_clean_video_detail)).newTab();
            tab.setText((CharSequence)videoTitle);
            ((TabLayout) this.findViewById( R.id.tab_layout_wx_clean_video_detail)).addTab(tab);
        }

        // With three pages and the offscreen limit of 2 set above, any selected page keeps the
        // other two alive. For example, page 0 keeps pages 1 and 2 after they are created.
        ViewPager viewPager = (ViewPager) this.findViewById( R.id.vp_wx_clean_video_detail);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        viewPager.setAdapter(new FragmentTitlePagerAdapter(fragmentManager, videoTitles, videoDetailViews));
        ((TabLayout) this.findViewById( R.id.tab_layout_wx_clean_video_detail)).setupWithViewPager((ViewPager) this.findViewById( R.id.vp_wx_clean_video_detail));
    }

    @Override
    @Nullable
    public String getPageName() {
        // This always returns the same non-null constant, despite the Nullable annotation.
        return "wx_clean_video_page";
    }

    public void getLifeDuration() {
    }
}
