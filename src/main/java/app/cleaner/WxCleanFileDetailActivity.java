/*
 * Screen that hosts a WxCleanFileDetailFragment below a nav bar with a fixed title, and tapping
 * the bar finishes the activity. On create it looks for a fragment already in the container, which
 * is present after recreation, and makes a new one if there is none. Either way that fragment
 * becomes the back-key listener, so back presses reach the fragment actually shown.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文件详情页
 */
public final class WxCleanFileDetailActivity extends BaseActivity {

    /**
     * The click listener calls this static helper with the activity instance. The clicked view is
     * ignored.
     */
    public static final void onNavClick(WxCleanFileDetailActivity this$0, View it) {
        this$0.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_wx_clean_file_detail);
        ((RelativeLayout) this.findViewById( R.id.nav_bar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                onNavClick(WxCleanFileDetailActivity.this, it);
            }
        }));
        ((TextView) this.findViewById( R.id.tv_nav_bar)).setText((CharSequence)"接收的文件");
        // After a configuration change the fragment manager restores the earlier fragment here,
        // and on a first launch this is null.
        WxCleanFileDetailFragment fragment = (WxCleanFileDetailFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new WxCleanFileDetailFragment();
        }
        // The cast needs WxCleanFileDetailFragment to implement BackKeyListener, otherwise it
        // throws ClassCastException. It is applied to both new and restored fragments.
        this.setBackKeyListener((BackKeyListener)fragment);
        // The fragment is added only when none was restored from a recreation.
        if (isNewFragment) {
            this.getSupportFragmentManager().beginTransaction().add( R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    @NotNull
    public String getPageName() {
        // Constant identifier for this screen, returned unchanged on every call.
        return "wx_clean_file_page";
    }

    public void getLifeDuration() {
    }
}
