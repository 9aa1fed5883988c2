/*
 * A scenes result screen that shows a waiting toast when the leave hook fires and cancels any
 * timer stored in its field when destroyed.
 */
package app.cleaner;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import app.cleaner.Nullable;

public class CoolDownScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "CoolDownResultActivity";
    public CountDownTimer countDownTimer;
    public boolean finished = false;

    @Override
    public void reportPvLeave() {
        // Does not call the parent's leave hook; it only shows a long toast that the ad can be
        // skipped after five seconds.
        Toast.makeText(AppConfig.getContext(), "正在为您全力清理手机中无用应用，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This class never assigns the timer itself, so the cancel runs only if other code stored
        // one in the public field.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    @Nullable
    public String getPageName() {
        return "scenes_cool_down_result_page";
    }
}
