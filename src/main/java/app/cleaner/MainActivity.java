/*
 * Hosts the bottom-tab home screen and coordinates shortcut launches, the double-back exit flow
 * and the exit ad. Numeric shortcut actions from onCreate and onNewIntent start feature pages.
 * TabHelper builds the tabs and keeps the selected index across recreation. The resumed flag gates
 * ExitAdHandler.showExitAd. HomeAdLooper restarts on resume, stops on pause and destroy, and gets
 * its last show time refreshed on every touch.
 */
package app.cleaner;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 主界面 Activity，承载底部 Tab 页面的容器
 */
@Route(path = "/home/main")
public class MainActivity extends BaseActivity implements TabHelper.TabHost {

    public static final String TAG6 = "MainActivity -- >";
    public TabHelper tabHelper;
    public Handler handler;
    public FrameLayout exitPage;
    /**
     * True while the exit overlay is visible. Back presses are ignored then, and onStop clears it.
     */
    public boolean exitPageShown = false;
    /**
     * Elapsed-realtime millis of the last back press that showed the exit toast. It starts at 0
     * and is not updated by the press that opens the exit page.
     */
    public long lastBackPressTime = 0;
    /**
     * Delay before the task moves to the back. The double-press window is this value minus 500,
     * which gives 1500 ms.
     */
    public static final long DOUBLE_BACK_INTERVAL = 2000;
    public ExitPageListener exitPageListener;
    /**
     * Requested in onCreate only on one specific channel, and only when not already granted.
     */
    public String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set in onResume and cleared in onPause. ExitAdHandler shows the exit ad only while this is
     * true.
     */
    public boolean resumed = false;

    @Override
    public String getPageName() {
        return "main_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setTheme and super.onCreate, so a shortcut launch starts its target page
        // while this activity still finishes creating itself.
        handleShortcutIntent();
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        exitPage = findViewById(R.id.fl_main_exit_page);
        tabHelper = new TabHelper(this, savedInstanceState);
        HomeAdLooper.getInstance().setLastShowTime(System.currentTimeMillis());
        observeMainNotify();
        // On the first launch only the stored flag is cleared and no exit ad is loaded. Every
        // later launch calls loadExitAd.
        if (PrefsHelper.getBoolean("main_first_status", true)) {
            PrefsHelper.putBoolean("main_first_status", false);
        } else {
            loadExitAd();
        }

        if (AppConfig.getChannelName().equals("100104")
                && !PermissionUtils.hasPermissions(this, requiredPermissions)) {
            PermissionUtils.requestPermissions(this)
                    .request(requiredPermissions)
                    .setCallback(new PermissionResultListener(this));
        }
    }

    /**
     * Parses the intent action as an int and routes only 1, 3, 7 and 8, putting the same number
     * under key_module_type along with a shortcut source tag. For example, action "7" opens
     * /save_power/save_power with key_module_type 7. Other numbers do nothing. A null or
     * non-numeric action throws NumberFormatException, which is swallowed.
     */
    private void handleShortcutIntent() {
        Bundle args = new Bundle();
        String action = getIntent().getAction();
        try {
            int type = Integer.parseInt(action);
            switch (type) {
                case 1:
                    args.putInt("key_module_type", 1);
                    BaseActivity.putFromSource(args, getPageName(), "shortcut");
                    ActivityStarter.startActivity(AppContext.getContext(), args,
                            "/boost/select");
                    break;
                case 3:
                    args.putInt("key_module_type", 3);
                    BaseActivity.putFromSource(args, getPageName(), "shortcut");
                    ActivityStarter.startActivity(AppContext.getContext(), args,
                            "/cool_down/cool_down");
                    break;
                case 7:
                    args.putInt("key_module_type", 7);
                    BaseActivity.putFromSource(args, getPageName(), "shortcut");
                    ActivityStarter.startActivity(AppContext.getContext(), args,
                            "/save_power/save_power");
                    break;
                case 8:
                    args.putInt("key_module_type", 8);
                    BaseActivity.putFromSource(args, getPageName(), "shortcut");
                    ActivityStarter.startActivity(AppContext.getContext(), args,
                            "/garbage_clean/garbage_clean");
                    break;
            }
        } catch (NumberFormatException ex) {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleShortcutIntent, which reads getIntent, sees the
        // new action.
        setIntent(intent);
        handleShortcutIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        HomeAdLooper.getInstance().stop();
        HomeAdLooper.getInstance().start(this);
    }

    @Override
    public void onSaveInstanceState(@NonNullParam Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab so TabHelper's constructor can restore it after recreation.
        tabHelper.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(@NonNullParam Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        tabHelper.getBottomBar().refreshTheme();
        if (ConfigHelper.shouldRecreate()) {
            recreate();
        } else {
            recreate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NullableParam Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment in the card cache.
        for (androidx.fragment.app.Fragment fragment : getCardCache().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPageShown) {
            return;
        }
        handleExitPress();
    }

    /**
     * A first press, or one more than 1500 ms after the last toast press, records the time and
     * shows a toast. A press within 1500 ms opens the exit page instead. Example: after a toast at
     * 10000 ms, a press at 11200 gives a gap of 1200 and shows the page, while a press at 11600
     * gives 1600 and toasts again.
     */
    private void handleExitPress() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastBackPressTime > DOUBLE_BACK_INTERVAL - 500) {
            lastBackPressTime = SystemClock.elapsedRealtime();
            Toast.makeText(AppContext.getContext(), getString(R.string.exit_app_txt), Toast.LENGTH_SHORT).show();
        } else {
            showExitPage();
        }
    }

    private void observeMainNotify() {
        LiveEventBus.get("key_main_notify", Integer.class).observe(this, new MainNotifyObserver(this));
    }

    /**
     * Notifies the listener, marks the overlay as shown and makes it visible. After 2000 ms,
     * MoveToBackRunnable selects the first tab and moves the task to the back. The handler is
     * created on the main looper the first time and then reused.
     */
    private void showExitPage() {
        if (exitPageListener != null) {
            exitPageListener.onExitPageDismissed();
        }
        exitPageShown = true;
        exitPage.setVisibility(View.VISIBLE);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new MoveToBackRunnable(this), DOUBLE_BACK_INTERVAL);
    }

    public void setExitPageListener(ExitPageListener listener) {
        this.exitPageListener = listener;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the overlay and clears the flag so back presses work again when the activity
        // returns.
        if (exitPageShown) {
            exitPageShown = false;
            exitPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        HomeAdLooper.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending MoveToBackRunnable so it cannot run after destruction. Nulling the
        // handler makes showExitPage build a new one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        HomeAdLooper.getInstance().stop();
    }

    public int getCurrentTabIndex() {
        // Returns 0 until onCreate has built the TabHelper.
        if (tabHelper != null) {
            return tabHelper.getCurrentIndex();
        }
        return 0;
    }

    /**
     * Builds the placement key the same way showExitAd does, then looks up its config and loader
     * and starts a load with ExitAdHandler as the callback. A null config or a null loader skips
     * loading without notice.
     */
    private void loadExitAd() {
        String placementKey = AdTypeCodes.selectPlacement(30, getOpenType());
        AdConfigManager manager = AdProviderRegistry.getSource(placementKey);
        AdConfig cfg = manager.getAdConfig(placementKey);
        if (cfg == null) return;
        AdLoader loader = ActionHandlerFactory.createLoader(cfg.adType, cfg.slotId, cfg.adId);
        if (loader != null) {
            loader.load(placementKey, this, new ExitAdHandler(this), true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        HomeAdLooper.getInstance().setLastShowTime(System.currentTimeMillis());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static bridges that MoveToBackRunnable and MainNotifyObserver use to reach the tab helper
     * and exit ad loading.
     */
    public static TabHelper getTabHelper(MainActivity activity) {
        return activity.tabHelper;
    }

    public static void loadAdFor(MainActivity activity) {
        activity.loadExitAd();
    }
}
