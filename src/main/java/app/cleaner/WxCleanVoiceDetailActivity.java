/*
 * Shows the WeChat voice screen: sets the nav bar title, makes a tap on the nav bar close the
 * screen, and hosts one WxVoiceDetailFragment in the container.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 微信语音
 */
public final class WxCleanVoiceDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_voice_detail);
        findViewById(R.id.nav_bar).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_nav_bar)).setText("微信语音");
        WxVoiceDetailFragment fragment = new WxVoiceDetailFragment();
        // The same fragment instance committed below is registered as the back-key listener, so
        // both refer to one object.
        setBackKeyListener(fragment);
        // replace puts this fragment in the container in place of any fragment already there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public String getPageName() {
        // Fixed name this screen reports through BaseActivity.getPageName.
        return "wx_clean_voice_page";
    }
}
