/*
 * Puts the scan fragment into the fragment container when the activity first starts. A tap on the
 * nav bar closes the activity.
 */
package app.cleaner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * WeChat clean: hosts the scan (WxCleanNewScanFragment) and then the cleaning page.
 */
@Route(path = "/wxclean/scan")
public final class WxCleanScanActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_scan);
        findViewById(R.id.nav_bar).setOnClickListener(v -> finish());
        // Only on a fresh start. After a recreation, the fragment manager restores the fragment
        // that was already there, and adding another would start a second scan.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new WxCleanNewScanFragment())
                    .commit();
        }
    }

    @Override
    public String getPageName() {
        return "wx_clean_scan_page";
    }
}
