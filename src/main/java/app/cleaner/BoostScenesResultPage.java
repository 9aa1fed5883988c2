/*
 * A scenes result screen built on CleanResultScenesActivity that swaps the leave hook for a
 * user-facing toast and reports its own page name.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.Nullable;

public class BoostScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "BoostScenesResultActivity";


    @Override
    public void reportPvLeave() {
        // Replaces the parent's leave hook without calling super, so the only effect is a long
        // toast about waiting five seconds before the ad can be skipped.
        Toast.makeText(AppConfig.getContext(), "正在为您全力清理手机内存，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "scenes_boost_result_page";
    }

}
