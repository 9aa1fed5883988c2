/*
 * A scenes result screen that replaces the parent's leave hook with a toast and reports a page
 * name of its own.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.Nullable;

public class NetOptScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "NetOptScenesResultActivity";

    @Override
    public void reportPvLeave() {
        // Does not call super; it shows a long toast saying the ad can be skipped after a
        // five-second wait.
        Toast.makeText(AppConfig.getContext(), "手机网络加速中，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "net_opt_result_scenes_page";
    }

}
