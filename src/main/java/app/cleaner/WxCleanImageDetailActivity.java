/*
 * Shows the WeChat image screen as three swipeable tabs, one fragment per image source, reusing
 * the video detail layout and its view IDs. onCreate builds a title list and a fragment list, adds
 * one tab per title, and hands both lists to a FragmentTitlePagerAdapter. The TabLayout is then
 * tied to the ViewPager so tab taps and swipes stay in step.
 */
package app.cleaner;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 微信图片
 */
public final class WxCleanImageDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_video_detail);
        // Tapping anywhere on the nav bar closes the screen.
        findViewById(R.id.nav_bar).setOnClickListener(v -> {
            finish();
        });
        ((ViewPager) findViewById(R.id.vp_wx_clean_video_detail)).setOffscreenPageLimit(2);
        // Titles and fragments pair up by position, so both lists must keep the same order and
        // length.
        List<String> titles = Arrays.asList(
                "聊天图片",
                "拍摄的图片",
                "保存的图片");
        List<BaseImageFragment> fragments = Arrays.asList(
                new ChatImageFragment(),
                new CaptureImageFragment(),
                new SavedImageFragment()
        );
        for (String title : titles) {
            TabLayout.Tab tab = ((TabLayout) findViewById(R.id.tab_layout_wx_clean_video_detail)).newTab();
            tab.setText(title);
            ((TabLayout) findViewById(R.id.tab_layout_wx_clean_video_detail)).addTab(tab);
        }
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        ((ViewPager) findViewById(R.id.vp_wx_clean_video_detail)).setAdapter(
                new FragmentTitlePagerAdapter(fragmentManager, titles, fragments));
        ((TabLayout) findViewById(R.id.tab_layout_wx_clean_video_detail)).setupWithViewPager(
                ((ViewPager) findViewById(R.id.vp_wx_clean_video_detail)));
    }

    @Override
    public String getPageName() {
        // Fixed name this screen reports through BaseActivity.getPageName.
        return "wx_clean_img_page";
    }
}
