/*
 * Runs the phone-optimization screen, which shows a three-second 0–100% progress count and an
 * animated loading text while a scan runs, then lists what the scan found. onCreate binds the
 * views, sets up a two-row horizontal grid, starts the progress animator, starts the scan through
 * ScanManager and requests ads. Scan results come back through the static showItems bridge, which
 * fills a vertical list with up to six items and starts the dots runnable.
 * invokeCancelScanAndFinish leads to finishWithResult, which stores the run time, notifies
 * listeners, shows an ad, opens the shared result page and closes this one. onDestroy cancels the
 * animators this class holds, and the back key opens a retain dialog instead of leaving.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/optimization/optimization")
public class OptimizationActivity extends BaseActivity {
    public static final String OPT_SUCCEED_ANIM_KEY = "mLottie_anim_opt_succeed";
    public static final boolean DEBUG_FLAG = false;
    /**
     * One pass of textAnimator over the values 0 to 4 takes this long, and the pass repeats
     * without end.
     */
    public static final long TEXT_ANIMATION_DURATION = 1000L;

    public TextView headerTitleText;
    public TextView titleText;
    public TextView contentText;
    public ValueAnimator textAnimator;
    public BottomLottieView lottieAnimView;
    public BottomLottieView successAnimView;
    public RelativeLayout rootLayout;
    public LinearLayout textLayout;
    public LinearLayout tipLayout;
    public TextView scanPercentText;
    public TextView loadingText;
    public TextView appCountText;
    public View pivotView;
    public LinearLayout titleLayout;
    public LinearLayout firstAnimLayout;
    public TextView detailText;

    public RecyclerView scanList;
    public RecyclerView appOptList;
    public ScanItemAdapter itemAdapter;
    public List<ScanItem2> items;
    public GridLayoutManager scanLayoutManager;
    public BoostAdapter scanAdapter;

    public ValueAnimator scrollAnimator;
    public float scanStartOffset = -1f;
    public float scanEndOffset = -1f;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fills the result title in finishWithResult, so with the default the formatted title receives
     * 20.
     */
    public int scannedCount = 20;
    public ValueAnimator progressAnimator;

    /**
     * Posted 500 ms after showItems runs; dotsFrames holds four frames of zero to three dots.
     */
    public Runnable dotsRunnable = new DotsRunnable(this);
    public String[] dotsFrames = {"", ".", "..", "..."};

    /**
     * These public static bridges expose this activity's private fields and methods to other
     * classes in the package.
     */
    public static TextView getLoadingText(OptimizationActivity activity) {
        return activity.loadingText;
    }

    public static String[] getDotsFrames(OptimizationActivity activity) {
        return activity.dotsFrames;
    }

    public static void showItems(OptimizationActivity activity, List<ScanItem2> items) {
        activity.showItems(items);
    }

    public static void invokeCancelScanAndFinish(OptimizationActivity activity) {
        // Cancels the repeating loading-text animator and then leaves through finishWithResult.
        activity.getLifeDuration();
    }

    @Override
    public String getPageName() {
        return "optimization_main_page";
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly; the retain dialog's callback receives the choice.
        showExitConfirmDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization_main);
        headerTitleText = findViewById(R.id.tv_title);
        lottieAnimView = findViewById(R.id.lottie_anim_view);
        successAnimView = findViewById(R.id.lottie_anim_opt_success);
        rootLayout = findViewById(R.id.rl_opt_root);
        textLayout = findViewById(R.id.layout_opt_text_ll);
        titleText = findViewById(R.id.layout_opt_text_title);
        contentText = findViewById(R.id.layout_opt_text_content);
        loadingText = findViewById(R.id.tv_opt_loading);
        tipLayout = findViewById(R.id.ll_optimization_tip);
        scanPercentText = findViewById(R.id.tv_scan_app_percentage);

        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_opt_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        detailText = findViewById(R.id.tv_opt_detail);
        appOptList = findViewById(R.id.rv_app_opt_list);

        scanList = findViewById(R.id.rv_app_scan_list);
        scanAdapter = new BoostAdapter(this);
        scanList.setAdapter(scanAdapter);
        // With HORIZONTAL orientation, the span count of 2 sets the number of rows, so items fill
        // two rows and scroll sideways.
        scanLayoutManager = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
        scanList.setLayoutManager(scanLayoutManager);

        findViewById(R.id.title_layout).setOnClickListener(new TitleBarClickListener(this));
        // The progress count starts before the scan and the ad requests, so it is visible from the
        // first frame.
        startProgressAnimation();
        getStayDuration();
        reportPvDestroy();
        reportPvLeave();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed after cancel so no update callback reaches views of a destroyed
        // activity; the same holds for the two animators below.
        if (textAnimator != null) {
            textAnimator.cancel();
            textAnimator.removeAllListeners();
            textAnimator = null;
        }
        if (successAnimView != null) {
            successAnimView.release();
        }

        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllListeners();
            scrollAnimator = null;
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    private void getLifeDuration() {
        if (textAnimator != null) {
            textAnimator.cancel();
        }

        finishWithResult();
    }

    /**
     * Starts the scan and the loading animations that run while it is in progress.
     */
    private void getStayDuration() {

        detailText.setText(getString(R.string.optimization_scan_reason));
        ScanManager scanManager = ServiceLocator.get(ScanManager.class);

        if (scanManager != null) {
            // The callback is attached before startScan so no early result is missed; if no
            // ScanManager is registered, nothing is scanned but the loading animation still runs.
            scanManager.setCallback(new ScanCallback5(this, scanManager));
            scanManager.startScan();
        }
        headerTitleText.setText(getString(R.string.optimization_title));
        // Created only once, so later calls restart the same animator rather than stacking new
        // listeners.
        if (textAnimator == null) {
            textAnimator = ValueAnimator.ofInt(0, 4).setDuration(TEXT_ANIMATION_DURATION);
            textAnimator.setRepeatCount(ValueAnimator.INFINITE);
            textAnimator.addUpdateListener(new LoadingTextUpdater(this));
        }
        textAnimator.start();
        lottieAnimView.play();
    }

    /**
     * Moves the page into its listing stage by showing the tip area, changing the detail text and
     * building the result list.
     */
    private void showItems(List<ScanItem2> items) {
        tipLayout.setVisibility(View.VISIBLE);
        detailText.setText(getString(R.string.optimization_transition_tip));
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        appOptList.setLayoutManager(layoutManager);
        CustomItemAnimator itemAnimator = new CustomItemAnimator();
        appOptList.setItemAnimator(itemAnimator);
        // Keeps item change animations short at 50 ms, so rapid updates to rows do not lag behind.
        appOptList.getItemAnimator().setChangeDuration(50L);

        // Non-empty lists are copied, capped at six
        List<ScanItem2> displayItems = new ArrayList<>();
        int index = 0;
        if (!items.isEmpty()) {
            for (ScanItem2 item : items) {
                if (index > 5) {
                    break;
                }
                index++;
                displayItems.add(item);
            }
        }

        List<ScanItem2> tmp = new ArrayList<>();
        if(items != null) {
            tmp = displayItems;
        }
        itemAdapter = new ScanItemAdapter(this, tmp);
        appOptList.setAdapter(itemAdapter);
        // Runs on the main looper, so the dots update can touch views safely.
        mainHandler.postDelayed(dotsRunnable, 500);
    }

    /**
     * Smoothly scrolls the two-row scan grid to its last adapter position.
     */
    private void reportPvShow() {
        RecyclerView.SmoothScroller scroller = new ScrollToEndScroller(AppContext.getContext());
        scroller.setTargetPosition(scanAdapter.getItemCount() - 1);
        scanLayoutManager.startSmoothScroll(scroller);
    }

    private void reportPvLeave() {
        // Picks the fallback placement for module code 2 and the current open type, then shows it
        // on this activity.
        String placement = AdTypeCodes.selectFallbackPlacement(2, getOpenType());
        AdLoader.getInstance(AppContext.getContext()).show(placement, this, null);
    }

    private void showExitConfirmDialog() {
        String title = "正在优化手机卡顿问题，是否继续？";
        String positive = "继续优化";
        String negative = "下次再来";
        RetainDialog dialog = new RetainDialog(this, title, positive, negative);
        dialog.setCallback(new ConfirmCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    private void startProgressAnimation() {
        // Resets the label so it reads 0% before the first update arrives.
        scanPercentText.setText("0%");
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // The linear timing makes the percentage rise evenly, for example reaching 50 at 1500 ms
        // and 100 at 3000 ms.
        animator.setDuration(3000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorEndListener2(this));
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.start();
    }

    /**
     * Hides the first animation stage and frees its Lottie view before handing off to the result
     * page.
     */
    private void finishWithResult() {
        firstAnimLayout.setVisibility(View.GONE);
        if (lottieAnimView != null) {
            lottieAnimView.release();
        }

        // Stores the finish time in epoch milliseconds for later reads of the last optimization
        // time.
        PrefsHelper.putLong("key_last_optimization_time", System.currentTimeMillis());
        // Observers of key_main_item_state receive the value 2.
        LiveEventBus.get("key_main_item_state", Integer.class).post(2);
        ActivityAdHelper.showSplashAd(this, AdTypeCodes.selectPlacement(31, getOpenType()));

        // Formats the title with scannedCount; for example, the default of 20 fills the string's
        // placeholder.
        String title = getString(R.string.optimization_result_title, scannedCount);
        String summary = getString(R.string.optimization_result_summary);
        // If the activity is already finishing, for example after an earlier call, no second
        // result page is launched.
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("common_clean_arg_nav_title", getString(R.string.optimization_title));
            bundle.putString("common_clean_arg_title", title);
            bundle.putString("common_clean_arg_summary", summary);
            // Module type 2 and the current open type go to CommonCleanActivity so it can build
            // this module's result.
            bundle.putInt("key_module_type", 2);
            bundle.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.companion.startActivity2(bundle, getPageName(), getRootFromSource());
            this.finish();
        }
    }

    /**
     * Preloads an ad for the main placement of module code 2, and passes true as the final
     * argument of load.
     */
    private void reportPvDestroy() {
        String placement = AdTypeCodes.selectPlacement(2, getOpenType());
        // No ad is requested when the placement has no config or the factory returns no loader.
        AdConfig2 adConfig2 = AdProviderRegistry.getSource(placement).getConfig(placement);
        if (adConfig2 != null) {
            AdLoader2 loader = ActionHandlerFactory.create(adConfig2.adType, adConfig2.slotId, adConfig2.adId);
            if (loader != null) {
                loader.load(placement, this, null, true);
            }
        }
    }
}
