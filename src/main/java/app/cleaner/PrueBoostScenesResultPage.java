/*
 * A scenes result screen whose leave hook shows a toast in place of the parent's behaviour and
 * which reports its own page name.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.Nullable;

public class PrueBoostScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "PrueaBoostScenesResultActivity";

    @Override
    public void reportPvLeave() {
        // Same toast text as BoostScenesResultPage; the parent's leave hook is not called.
        Toast.makeText(AppConfig.getContext(), "正在为您全力清理手机内存，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "prue_boost_result_scenes_page";
    }

}
