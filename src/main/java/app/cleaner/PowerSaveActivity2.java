/*
 * Runs the power-saving scan screen: onCreate builds the views and starts the scan, the dot and
 * Lottie animations and a 3-second ScreenCheckTask, all from reportPvShow. The Lottie end callback
 * or tryNavigateToResult then leads to navigateToResult. That method fires at most once, opens
 * PowerSaveScenesResultPage with the result texts and finishes this activity. The close button
 * opens a retain dialog instead of leaving, and reportPvDestroy, called from onDestroy, cancels
 * the animations and clears both handlers. The static accessors let the listener classes in this
 * package reach the private state and methods.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class PowerSaveActivity2 extends BaseScenesDetailActivity {
    public static final String TAG = "PowerSaveMainActivity";
    public static final boolean DEBUG = false;

    public BottomLottieView lottieView;
    public TextView loadingText;
    public TextView contentText;
    public Banner banner;
    public BannerImageAdapter bannerAdapter;
    public ValueAnimator dotsAnimator;
    /**
     * Both handlers post on the main looper, so posted work may touch views directly; onDestroy
     * clears both queues.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first navigateToResult call so later calls from the animation or the screen check
     * do nothing.
     */
    public boolean resultShown;
    /**
     * When true, tryNavigateToResult is skipped; the animation-end path does not check it.
     */
    public boolean ignoreResult;
    /**
     * Used only in the result title; setSavedPercent can replace it.
     */
    public int savedPercent = 20; // 默认为20%
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Indexed by the dot animator's value modulo length, giving zero to three trailing dots.
     */
    public String[] dotsFrames = {"", ".", "..", "..."};
    
    @Override
    public void onCreate(@NullableArg Bundle savedInstanceState) {
        // Called before super.onCreate with zero resources, so the screen appears without a
        // transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_save_scene);
        //初始化控件及事件
        lottieView = findViewById(R.id.lottie_anim_power_save);
        loadingText = findViewById(R.id.tv_pwoersave_loading);
        contentText = findViewById(R.id.tv_save_power_content);
        banner = findViewById(R.id.banner_app);
        View btnClose = findViewById(R.id.iv_btn_close);
        btnClose.setOnClickListener(v -> {
            reportClick("close");
            showStopDialog();
        });
        //屏蔽返回键
        setBackKeyListener(() -> true);
        reportPvShow();
        int delayCheck = 3 * 1000;  // 3秒
        // The task receives this activity and the same delay, so it can reschedule itself on
        // delayHandler, which onDestroy clears.
        delayHandler.postDelayed(new ScreenCheckTask(this, delayCheck),delayCheck);
        //监听场景事件
        LiveEventBus.get("scenes", SceneEvent.class).observe(this, new HomeKeyObserver2(this));
    }
    @Override
    public void onDestroy() {
        reportPvDestroy();
        super.onDestroy();
    }
    private void reportPvShow() {
        /**
         * 开始扫描
         */
        ScanManager scanManager = ServiceLocator.getService(ScanManager.class);
        if (scanManager != null) {
            // 注册扫描回调
            scanManager.registerCallback(new OptimizeScanCallback(this, scanManager));
            // 开始扫描
            scanManager.startScan();
        }
        /**
         * 启动点数动画
         */
        if (dotsAnimator == null) {
            // ofInt(0, 4) over 1000 ms yields values 0 to 4. Value 4 wraps to frame 0 in
            // TextAnimationListener, so the loop shows "", ".", "..", "..." about once a second.
            dotsAnimator = ValueAnimator.ofInt(0, 4)
                    .setDuration(1000);
            dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotsAnimator.addUpdateListener(new TextAnimationListener(this));
        }
        dotsAnimator.start();
        // Adds a listener on each call, and reportPvShow only runs from onCreate; reportPvDestroy
        // removes them all.
        lottieView.addAnimatorListener(new AnimationEndListener(this));
        //启动动画
        lottieView.playAnimation();
        updateScanningText();
    }

    private int reportPvLeave() {
        return RandomUtils.randomInt(40,6);
    }
    private void navigateToResult() {
        // Guards against starting the result page after the activity has begun finishing.
        if (isFinishing()) {
            return;
        }
        if(resultShown)return;
        resultShown = true;
        // savePer feeds the summary text and hint, while the title uses the savedPercent field, so
        // the two numbers can differ.
        int savePer = reportPvLeave();
        String sumary = String.valueOf(savePer);
        String title = getString(R.string.powersave_result_title, savedPercent);
        String sumaryHint = getString(R.string.powersave_result_summary, savePer);
        // Stores the current time under this key when the result is shown.
        PrefsHelper.putLong("key_last_save_power_time",System.currentTimeMillis());
        Intent intent = new Intent(this, PowerSaveScenesResultPage.class);
        intent.addFlags(268435456);
        intent.putExtra("common_clean_result_arg_nav_title", getString(R.string.powersave_title));
        intent.putExtra("common_clean_result_arg_title", title);
        intent.putExtra("common_clean_result_arg_summary", sumaryHint);
        intent.putExtra("common_clean_result_arg_summary_hint", sumary);
        intent.putExtra("FROM_SOURCE",getPageName());
        intent.putExtra("ROOT_FROM_SOURCE",getRootFromSource());
        intent.putExtra("key_module_type", 7);
        intent.putExtra("args_open_type_i", getOpenType());
        startActivity(intent);
        // Finishing right after startActivity keeps this scan screen off the back stack.
        finish();

    }
    private void navigateToResultIfAllowed() {
        if (ignoreResult) {
            return;
        }
        navigateToResult();
    }

    private void updateScanningText() {
        int count = BatteryLevelProvider.getItems().size();
        // For 5 items the number text is "5个". That exact substring is passed with a color so only
        // the count is styled inside the full string.
        String numText = count + "个";
        String content = ColorResolver2.getString(R.string.powersave_scaning_content, numText);
        SpannableString spannableString = SpanHelper.highlight(content, numText, ColorResolver2.getColor(R.color.color_FCFF09));
        contentText.setText(spannableString);
    }
    

    private void showStopDialog() {
        // Dismissing from the listener keeps the scan running, while the other action finishes the
        // activity.
        RetainDialog exitDialog = new RetainDialog(this, "正在优化手机耗电问题，是否继续？", "继续优化", "下次再来");
        exitDialog.setCallback(new ResultDialogListener(this, exitDialog));
        DialogUtils.showSafely(exitDialog);
    }
    private void reportPvDestroy() {
        if (dotsAnimator != null) {
            dotsAnimator.removeAllListeners();
            dotsAnimator.cancel();
        }
        if (lottieView != null) {
            lottieView.removeAnimatorListeners();
            lottieView.cancelAnimation();
            lottieView.releaseAnimation();
        }
        if (mainHandler != null) {
            // A null token removes every pending runnable, including the delayed result jump from
            // AnimationEndListener.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (banner != null) {
            banner.destroy();
        }
        if (delayHandler != null) {
            // Drops the pending ScreenCheckTask so it cannot run after destroy.
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initBanner(List<ScanItem2> appList) {
        bannerAdapter = new BannerImageAdapter(appList);
        // Rotates the whole banner view by 90 degrees. User input is turned off below, so pages
        // only change by the 700 ms loop with a 300 ms scroll and an alpha transition.
        banner.setRotation(90f);
        banner.setAdapter(bannerAdapter)
                .setLoopTime(700)
                .setScrollTime(300)
                .addPageTransformer(new AlphaPageTransformer(0.0F))
                .setUserInputEnabled(false);
    }
    @Override
    public boolean shouldApplyTheme() {
        return false;
    }
    @Override
    public String getPageName() {
        return "power_save_scene_page";
    }

    public static boolean isActive(PowerSaveActivity2 powerSaveActivity) {
        // Reads the resumed flag from the base class; isRunning returns the same value.
        return powerSaveActivity.resumed;
    }

    public static void releaseResourcesStatic(PowerSaveActivity2 powerSaveActivity) {
        powerSaveActivity.reportPvDestroy();
    }

    public static Handler getMainHandler(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.mainHandler;
    }

    public static TextView getLoadingText(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.loadingText;
    }

    public static boolean isRunning(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.resumed;
    }

    public static void navigateToResultNow(PowerSaveActivity2 powerSaveActivity) {
        powerSaveActivity.navigateToResult();
    }

    public static Handler getDelayHandler(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.delayHandler;
    }

    public static void tryNavigateToResult(PowerSaveActivity2 powerSaveActivity) {
        powerSaveActivity.navigateToResultIfAllowed();
    }

    public static String[] getDotsFrames(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.dotsFrames;
    }

    public static Banner getBanner(PowerSaveActivity2 powerSaveActivity) {
        return powerSaveActivity.banner;
    }

    /**
     * Returns the value it set so callers can use the assignment as an expression.
     */
    public static boolean setIgnoreResult(PowerSaveActivity2 powerSaveActivity, boolean z) {
        powerSaveActivity.ignoreResult = z;
        return z;
    }

    public static int setSavedPercent(PowerSaveActivity2 powerSaveActivity, int i) {
        powerSaveActivity.savedPercent = i;
        return i;
    }

    /**
     * Untyped list is handed to initBanner, which expects ScanItem2 elements.
     */
    public static void setBannerData(PowerSaveActivity2 powerSaveActivity, List list) {
        powerSaveActivity.initBanner(list);
    }
}
