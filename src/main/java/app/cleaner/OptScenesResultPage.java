/*
 * A scenes result screen that overrides the leave hook with a toast and returns its own page name.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.Nullable;

public class OptScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "OptScenesResultActivity";

    @Override
    public void reportPvLeave() {
        // The parent's leave hook is not called; it only shows a long toast about waiting five
        // seconds before the ad can be skipped.
        Toast.makeText(AppConfig.getContext(), "优化手机卡顿问题，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "scenes_opt_result_page";
    }
}
