/*
 * Runs when the boost has finished on the given boost screen, and works in a fixed order: it saves
 * the time, opens the result page with the boost texts, finishes the screen and then posts 1 on
 * key_main_item_state.
 */
package app.cleaner;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Last step of the boost: records the boost time, opens the common result page (module type 1)
 * and closes the boost screen.
 */
public class BoostDoneEndRunnable implements Runnable {

    public final BoostMainActivity activity;

    public BoostDoneEndRunnable(BoostMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A screen that is already finishing gets no time stamp and no result page.
        if (activity.isFinishing()) {
            return;
        }
        PrefsHelper.putLong("key_last_boost_time", System.currentTimeMillis());
        Bundle args = new Bundle();
        args.putString("common_clean_arg_nav_title", activity.getString(R.string.boost_title));
        args.putString("common_clean_arg_title", activity.getString(R.string.boost_result_clean_title));
        args.putString("common_clean_arg_summary", activity.getString(R.string.boost_result_clean_summary));
        args.putInt("key_module_type", 1);
        // The result page gets the boost screen's own open type, page name and source.
        args.putInt("args_open_type_i", activity.getOpenType());
        CommonCleanActivity.companion.startActivity2(args, activity.getPageName(), activity.getRootFromSource());
        activity.finish();
        LiveEventBus.get("key_main_item_state", Integer.class).post(1);
    }
}
