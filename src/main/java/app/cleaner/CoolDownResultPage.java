/*
 * A result screen that starts a one-minute CoolDownTimer when created and cancels it when
 * destroyed, so the timer never outlives the page. It otherwise keeps CleanResultActivity
 * behaviour.
 */
package app.cleaner;

import android.os.Bundle;
import android.os.CountDownTimer;

import app.cleaner.Nullable;

public class CoolDownResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "CoolDownResultActivity";
    public CountDownTimer countDownTimer;
    public boolean finished = false;

    private void reportPvShow() {
         // Builds the timer with this page, a 60000 ms total and a 1000 ms step, then starts it;
         // the started timer is kept so onDestroy can cancel it.
         this.countDownTimer = new CoolDownTimer(this, 60000L, 1000L).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportPvShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the reference stops further callbacks into a destroyed page.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    @Nullable
    public String getPageName() {
        return "cool_down_result_page";
    }
}
