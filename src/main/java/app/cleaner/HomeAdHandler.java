/*
 * Runs a repeating 5 second tick on its looper. MSG_START schedules the first tick, and each
 * MSG_TICK enforces a daily limit, may post a notification event and then schedules the next tick.
 * It reads state through HomeAdLooper's static accessors and AdLoadState.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class HomeAdHandler extends Handler {

    public final HomeAdLooper manager;

    public HomeAdHandler(HomeAdLooper manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HomeAdLooper.MSG_START:
                HomeAdLooper.getHandler(manager).sendEmptyMessageDelayed(HomeAdLooper.MSG_TICK, HomeAdLooper.TICK_INTERVAL_MS);
                break;
            case HomeAdLooper.MSG_TICK:
                // A count from an earlier day is reset to 0. On the same day, reaching 300 clears
                // the queue and returns, which ends the chain until start is called again.
                if (DateUtils.isToday(AdLoadState.getLastTime())) {
                    if (AdLoadState.getDailyCount() >= HomeAdLooper.MAX_DAILY_COUNT) {
                        if (HomeAdLooper.getHandler(manager) != null) {
                            HomeAdLooper.getHandler(manager).removeCallbacksAndMessages(null);
                        }
                        return;
                    }
                } else {
                    AdLoadState.setDailyCount(0);
                }
                // lastShowTime starts at 0, so unless the daily limit stops it, the first tick
                // posts. Any tick less than 5000 ms after the last setLastShowTime skips the post.
                if ((System.currentTimeMillis() - HomeAdLooper.getLastShowTime(manager)) >= HomeAdLooper.TICK_INTERVAL_MS) {
                    LiveEventBus.get("key_main_notify", Integer.class)
                            .post(103);
                }
                if (HomeAdLooper.getHandler(manager) != null) {
                    HomeAdLooper.getHandler(manager).sendEmptyMessageDelayed(HomeAdLooper.MSG_TICK, HomeAdLooper.TICK_INTERVAL_MS);
                }
                break;
            default:
                break;
        }
    }
}
