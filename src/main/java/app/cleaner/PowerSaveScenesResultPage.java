/*
 * A scenes result screen that replaces the parent's leave hook with a toast message and returns
 * its own page name.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.Nullable;

public class PowerSaveScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "PowerSaveScenesResultActivity";

    @Override
    public void reportPvLeave() {
        // Does not call super; it shows a long toast telling the user the ad can be skipped after
        // five seconds.
        Toast.makeText(AppConfig.getContext(), "手机电量正在优化中，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "scenes_power_save_result_page";
    }
}
