/*
 * Plays a staged scan sequence across three stages: risk, then privacy, then phone. onCreate binds
 * the views and calls initData, which posts the shield sweep and a delayed scan runnable on
 * mainHandler and starts a looping text animator. animateStep and ScanStepListener drive the rows
 * of the active group one after another: each row's bar fills, its icon becomes a tick or a
 * warning, and the row fades out. When the last row of a stage is done, the listener switches the
 * stage. The protect, address and paste flags decide the icons, the warning backgrounds, and
 * whether openRiskDetail hands a VirusInfo list to VirusDetailActivity2 or finishWithResult opens
 * CommonCleanActivity. The static bridges at the end give the separate listener and runnable
 * classes access to private state.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * VirusMainScenensActivity
 * 病毒安全主场景
 */
@SuppressLint("LongLogTag")
public class VirusScenesActivity extends BaseActivity {
    public static final String TAG = "VirusMainScenensActivity";
    public static final boolean DEBUG = false;

    /**
     * stage starts at STAGE_RISK. When the last row finishes, ScanStepListener reads it to pick
     * what follows: after the risk rows it posts DelayedTaskRunnable, and after the privacy rows
     * it calls showPhoneStage.
     */
    public static final int STAGE_RISK = 1;
    public static final int STAGE_PRIVACY = 2;
    public static final int STAGE_PHONE = 3;
    private int stage = STAGE_RISK;
    private TextView titleText;
    private BottomLottieView successAnimView;
    private TextView loadingText;

    private TempHotView tempHotView;
    private ImageView scanImage;
    private RelativeLayout firstAnimLayout;

    private RelativeLayout shieldRiskLayout;
    /**
     * Null until ShieldStartRunnable runs, 300 ms after initData. After that ShieldUpdateListener
     * changes its height in place on every frame and assigns it back to shieldRiskLayout.
     */
    private FrameLayout.LayoutParams shieldLayoutParams;

    // ====== 手机应用步骤相关 UI ======
    private LinearLayout wrapperLayout;
    private TextView detailText;

    private ImageView phoneComplete1;
    private ProgressBar phoneProgress1;

    private ImageView phoneComplete2;
    private ProgressBar phoneProgress2;

    private ImageView phoneComplete3;
    private ProgressBar phoneProgress3;

    private ImageView phoneComplete4;
    private ProgressBar phoneProgress4;

    private FrameLayout phoneResultLayout;
    private FrameLayout phoneScanningLayout;

    private ProgressBar riskLoadingOval;

    /**
     * Parallel to phoneCompleteIcons: index i in both arrays is row i, and also child i of the row
     * group passed to animateStep.
     */
    private ProgressBar[] phoneProgressBars;
    private ImageView[] phoneCompleteIcons;


    // ====== 隐私保护步骤相关 UI ======
    private LinearLayout privacyView;

    private ImageView privacyComplete1;
    private ProgressBar privacyProgress1;

    private ImageView privacyComplete2;
    private ProgressBar privacyProgress2;

    private ImageView privacyComplete3;
    private ProgressBar privacyProgress3;

    private ImageView privacyComplete4;
    private ProgressBar privacyProgress4;

    private FrameLayout privacyResultLayout;
    private FrameLayout privacyScanningLayout;

    private ProgressBar privacyLoadingOval;

    private ProgressBar[] privacyProgressBars;
    private ImageView[] privacyCompleteIcons;

    private ProgressBar phoneLoadingOval;

    // ====== 病毒风险相关 UI ======
    private FrameLayout riskResultLayout;
    private FrameLayout riskScanningLayout;


    // ====== 通用/当前阶段共用 ======
    private TextView appCountText;
    /**
     * Written by the task passed to ImageLoader.execute and read by finishWithResult for the
     * summary text. It stays 0 if the package list is null or the task has not yet run.
     */
    private int installedAppCount = 0;
    /**
     * These two fields always point at the phone pair or the privacy pair of arrays. animateStep
     * and ScanStepListener index both with the same step number, so they must be switched
     * together.
     */
    private ProgressBar[] activeProgressBars;     // 当前阶段用的进度条数组
    private ImageView[] activeCompleteIcons;      // 当前阶段用的完成勾图标数组
    /**
     * Every delayed step of the page is posted here, so onDestroy can drop all pending work with
     * one call.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private  ValueAnimator progressAnimator;
    ValueAnimator shieldAnimator;
    /**
     * Read only by exitToResult. It is set through the setFinishRequested bridge.
     */
    private  boolean finishRequested;
    /**
     * Unlike the other two flags, initData does not load this one. Only setPasteEnabled changes
     * it, so until then the clipboard step counts as not enabled.
     */
    private boolean pasteEnabled = false;
    private boolean addressEnabled = false;
    private boolean protectEnabled = false;
    /**
     * Four frames, matching the 0..3 range of progressAnimator built in initData.
     */
    private String[] dotFrames = {"", ".", "..", "..."};
    /**
     * Created once per activity and attached to each shield animator that startProgressAnimation
     * builds.
     */
    ValueAnimator.AnimatorUpdateListener shieldUpdateListener = new ShieldUpdateListener();
    Animator.AnimatorListener shieldRepeatListener = new ShieldRepeatListener();


    /**
     * Adds one entry per disabled protection, in the order protect, paste, address. With all three
     * off the list has three items; with all on it is empty. openRiskDetail calls it only when
     * hasUnhandledRisk is true, so the list it sends is never empty.
     */
    private List<VirusInfo> buildVirusList() {
         List<VirusInfo> result = new ArrayList<>();
        if (!protectEnabled) {
             VirusInfo item = new VirusInfo();
             item.setVirusTypeEnum(ProtectionType.PROTECT);
             item.setTitle("【安全建议】开启实时防护");
             item.setContent("自动扫描新安装的应用，实时拦截恶意应用");
             item.setDrawableId(R.drawable.virus_icon_open_protect_ic);
            result.add(item);
        }
		if (!pasteEnabled) {
			          VirusInfo item3 = new VirusInfo();
            item3.setVirusTypeEnum(ProtectionType.PASTE);
            item3.setTitle("【隐私保护】剪贴板隐私保护");
            item3.setContent("清空并加固剪贴板信息，防止账号、验证码等隐私泄露");
            item3.setDrawableId(R.drawable.virus_icon_shear_plate_ic);
            result.add(item3);
		}
		if (!addressEnabled) { 
              VirusInfo item3 = new VirusInfo();
            item3.setVirusTypeEnum(ProtectionType.ADDRESS);
            item3.setTitle("【安全建议】优化通讯录");
            item3.setContent("优化通讯录存储结构，防止通讯录信息泄露");
            item3.setDrawableId(R.drawable.virus_icon_address_book_ic);
            result.add(item3);
	}
        return result;
    }


    /**
     * The order sets the timeline: first the decor-view paste check, then the flags are loaded,
     * the shield starts at 300 ms, the scan runnable fires at 500 ms, and the app count is
     * queried. After that analytics is refreshed, with a listener that does nothing, and the
     * dot-cycling text animator starts.
     */
    private void initData() {
        postDecorTask();
        protectEnabled = MmkvSettings.getBoolean("virus_protect",  false);
        addressEnabled = MmkvSettings.getBoolean("virus_address",  false);
        mainHandler.postDelayed(new ShieldStartRunnable(), 300L);
        scheduleScanStart();
        loadInstalledAppCount();
        AnalyticsHelper.getInstance().addListener(res -> {
        });

        AnalyticsHelper.getInstance().refresh();

        titleText.setText(getString(R.string.virus_title));
        // The null check keeps repeated calls from stacking animators. This one loops 0..3 once
        // per second until onDestroy cancels it.
        if (progressAnimator == null) {
             progressAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
            progressAnimator.addUpdateListener(new ScanTextCycleListener(this));
        }


        progressAnimator.start();

    }

    private void loadInstalledAppCount() {
        ImageLoader.getInstance().execute(() -> {
            List<PackageInfo> apps = AppContext.getInstalledPackages(true);
            if (apps != null) {
                installedAppCount = apps.size();
            }
        });

    }

    /**
     * Caches the shield layout params before the first update frame needs them, shows tempHotView,
     * then starts two 5000 ms animations together: scanImage rotating to -211 degrees and the
     * shield height sweep, so the two stay in step.
     */
    private class ShieldStartRunnable implements Runnable {
        @Override
        public void run() {
            shieldLayoutParams = (FrameLayout.LayoutParams)
                    shieldRiskLayout.getLayoutParams();
            tempHotView.setVisibility(View.VISIBLE);
            AnimUtils.rotate(scanImage, 5000, 0, -211F);
            startProgressAnimation( 5000);
        }

    }


    private void scheduleScanStart() {
        // Fires 200 ms after the shield start, because the two delays are 500 ms and 300 ms from
        // the same moment in initData.
        mainHandler.postDelayed(new FileCleanRunnable(this), 500L);
    }



    /**
     * Must run before initData, because the runnables posted there use these views. The four bars,
     * the four icons and the group's child views must stay in the same row order.
     */
    private void bindStepViews() {
        // 手机应用布局及控件
        wrapperLayout = findViewById(R.id.ll_wrapper);
        detailText = findViewById(R.id.tv_virus_detail);

        phoneComplete1 = findViewById(R.id.iv_complete_1);
        phoneProgress1 = findViewById(R.id.line_process1);

        phoneComplete2 = findViewById(R.id.iv_complete_2);
        phoneProgress2 = findViewById(R.id.line_process2);

        phoneComplete3 = findViewById(R.id.iv_complete_3);
        phoneProgress3 = findViewById(R.id.line_process3);

        phoneComplete4 = findViewById(R.id.iv_complete_4);
        phoneProgress4 = findViewById(R.id.line_process4);


        phoneProgressBars = new ProgressBar[]{
                phoneProgress1,
                phoneProgress2,
                phoneProgress3,
                phoneProgress4
        };

        phoneCompleteIcons = new ImageView[]{
                phoneComplete1,
                phoneComplete2,
                phoneComplete3,
                phoneComplete4
        };

        // 隐私保护布局及控件
        privacyView = findViewById(R.id.ll_privacy_view);

        privacyComplete1 = findViewById(R.id.iv_complete_privacy_1);
        privacyProgress1 = findViewById(R.id.line_privacy_process1);

        privacyComplete2 = findViewById(R.id.iv_complete_privacy_2);
        privacyProgress2 = findViewById(R.id.line_privacy_process2);

        privacyComplete3 = findViewById(R.id.iv_complete_privacy_3);
        privacyProgress3 = findViewById(R.id.line_privacy_process3);

        privacyComplete4 = findViewById(R.id.iv_complete_privacy_4);
        privacyProgress4 = findViewById(R.id.line_privacy_process4);

        privacyProgressBars = new ProgressBar[]{
                privacyProgress1,
                privacyProgress2,
                privacyProgress3,
                privacyProgress4
        };

        privacyCompleteIcons = new ImageView[]{
                privacyComplete1,
                privacyComplete2,
                privacyComplete3,
                privacyComplete4
        };

        // 默认先用手机应用步骤
        activeProgressBars = phoneProgressBars;
        activeCompleteIcons = phoneCompleteIcons;

        // 结果布局
        phoneResultLayout = (FrameLayout) findViewById(R.id.fl_phone_scan_result);
        privacyResultLayout = (FrameLayout) findViewById(R.id.fl_privacy_scan_result);
        riskResultLayout = (FrameLayout) findViewById(R.id.fl_virus_risk_result);

        phoneScanningLayout = (FrameLayout) findViewById(R.id.fl_phone_scan_ing);
        privacyScanningLayout = (FrameLayout) findViewById(R.id.fl_privacy_scan_ing);
        riskScanningLayout = (FrameLayout) findViewById(R.id.fl_virus_risk_ing);

        privacyLoadingOval = (ProgressBar) findViewById(R.id.progress_leak_oval_loading);
        phoneLoadingOval = (ProgressBar) findViewById(R.id.progress_oval_loading);
        riskLoadingOval = (ProgressBar) findViewById(R.id.progress_virus_oval_loading);
    }

    /**
     * Chooses a placement from code 9 and the open type. It shows nothing if no config exists for
     * that placement or the factory returns no handler.
     */
    private void showAppTip() {
        String placement = AdTypeCodes.selectPlacement(9, getOpenType());
        AdConfig2 config = AdProviderRegistry.getSource(placement).getConfig(placement);
        if (config != null) {
            AdLoader2 handler = ActionHandlerFactory.create(config.adType, config.slotId, config.adId);
            if (handler != null) handler.show(placement,VirusScenesActivity.this,null);


        }


    }

    private void bindRiskViews() {
        tempHotView = findViewById(R.id.img_temp_hot);
        scanImage = findViewById(R.id.img_virus_scan);
        shieldRiskLayout = findViewById(R.id.rl_shield_risk);

    }

    /**
     * True when any of the three protections is off. This single check decides between the detail
     * screen and the clean result.
     */
    private boolean hasUnhandledRisk() {
        return !addressEnabled || !protectEnabled || !pasteEnabled;
    }


    private void showInterstitial() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(AppContext.getContext());
        // The last argument is 40 when the open type is 1, and 10 otherwise.
        manager.show(AdTypeCodes.selectFallbackPlacement(9, getOpenType()), this, null, getOpenType() == 1 ? 40 : 10);

    }

    /**
     * Opened by the back key and by the title bar, so neither closes the page directly.
     * DialogCallback handles the two buttons.
     */
    private void showConfirmDialog() {
        String title = "正在努力扫描手机隐患，是否继续？";
        String confirm = "继续扫描";
        String cancel = "下次再来";
        RetainDialog dialog = new RetainDialog(this, title, confirm, cancel);
        dialog.setCallback(new DialogCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    private void exitToResult() {
        // After setFinishRequested(true), this call does nothing.
        if (!finishRequested) {
            finishWithResult(true);
        }
    }

    private void openRiskDetail() {
        // resultOpened makes this run at most once. It is set before either branch, so
        // finishWithResult(false) below still passes its own guard, which accepts a false
        // clearTop.
        if (resultOpened) return;
        resultOpened = true;
        if (hasUnhandledRisk()) {
            Intent intent = new Intent(this, VirusDetailActivity2.class);
            Bundle bundle = new Bundle();
            List<VirusInfo> data = buildVirusList();
            // The cast holds because ArrayList implements Serializable. Each VirusInfo is written
            // into the bundle along with the list.
            bundle.putSerializable("virus_data", (Serializable) data);
            bundle.putInt("args_open_type_i", getOpenType());
            intent.putExtra("FROM_SOURCE", getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            finishWithResult(false);
        }
    }

    private boolean shieldFlipped = false;
    private boolean resultOpened;


    /**
     * Hides both row groups and calls no animateStep, so this stage has only the percent count and
     * the spinning riskLoadingOval.
     */
    private void showPhoneStage() {
        privacyView.setVisibility(View.GONE);
        wrapperLayout.setVisibility(View.GONE);
        stage = STAGE_PHONE;
        detailText.setText(getString(R.string.virus_phone_app_title));
        startPercentAnimation();
        showLoadingBar(riskLoadingOval, this);

    }

    private void showPrivacyStage() {
        // Switched before animateStep(0, privacyView), because ScanStepListener will index these
        // arrays for privacy rows 0 to 3.
        activeProgressBars = privacyProgressBars;
        activeCompleteIcons = privacyCompleteIcons;

        privacyView.setVisibility(View.VISIBLE);
        wrapperLayout.setVisibility(View.GONE);
        stage = STAGE_PRIVACY;
        detailText.setText(getString(R.string.virus_privacy_title));
        startPercentAnimation();
        showLoadingBar(phoneLoadingOval, this);
        // Starts the privacy rows at step 0. ScanStepListener then chains steps 1 to 3 until the
        // last one calls showPhoneStage.
        animateStep(0,privacyView);
        showAppTip();
    }

    private void startPercentAnimation() {
        // The early return keeps a new animator from starting on a page that is already closing.
        if (isFinishing()) return;

        appCountText.setText("0%");

        // Counts linearly from 0 to 100 over 3000 ms, about 33 per second. For example, 1500 ms
        // in, the value is 50. A new animator is created on each call and is not stored in a
        // field.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000L);
        animator.setInterpolator(new LinearInterpolator());

        animator.addListener(new ResultAnimatorListener(this));

        animator.addUpdateListener(new PercentUpdateListener3(this));

        animator.start();
    }

    private void startProgressAnimation( int duration) {
        // Each pass runs from 0 to 211 and ShieldUpdateListener turns the value into a height in
        // dp. The -211 degree rotation in ShieldStartRunnable uses the same number, so rotation
        // and height cover matching ranges.
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 211F);
        animator.setInterpolator(new LinearInterpolator());
        shieldAnimator = animator;
        shieldAnimator.setDuration(duration);
        shieldAnimator.addUpdateListener(shieldUpdateListener);
        shieldAnimator.addListener(shieldRepeatListener);
        // The count is 536870911 repeats; at 5000 ms per pass that is roughly 85 years, so the
        // sweep only stops when onDestroy cancels it.
        shieldAnimator.setRepeatCount(536870911);
        shieldAnimator.start();
    }

    private class ShieldRepeatListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        /**
         * Runs at the end of each pass. The first repeat sets shieldFlipped, and the next pass
         * shrinks. The second repeat clears it and restarts the scanImage rotation, so the
         * rotation restarts every other pass, once every 10 s.
         */
        @Override
        public void onAnimationRepeat(Animator animation) {
            shieldFlipped = !shieldFlipped;
            if (!shieldFlipped) {
                AnimUtils.rotate(scanImage, 5000, 0F, -211F);
            }
        }
    }

    private class ShieldUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // On a normal pass the height is dp2px(v); on a flipped pass it is dp2px(211 - v).
            // With v = 50, the height is 50 dp on a growing pass and 161 dp on a shrinking pass.
            // That makes a grow-then-shrink sweep without reversing the animator.
            if (shieldFlipped) {
                shieldLayoutParams.height = DensityUtils.dp2px(
                    211F - (float) animation.getAnimatedValue());
            } else {
                shieldLayoutParams.height = DensityUtils.dp2px(
                    (Float) animation.getAnimatedValue());
            }
            // Assigning the changed params back asks for a new layout, so the new height is drawn.
            shieldRiskLayout.setLayoutParams(shieldLayoutParams);
        }
    }

    private void postDecorTask() {
        // Posting on the decor view delays the paste check until the view hierarchy's message
        // queue handles it.
        getWindow().getDecorView().post(new DelayedPasteCheckRunnable(this));
    }

    /**
     * Decides whether row stepIndex gets a tick. In the risk stage, row 2 follows protectEnabled.
     * In the privacy stage, row 0 follows addressEnabled and row 2 follows pasteEnabled. Every
     * other row returns true. For example, privacy row 2 with paste off returns false, which shows
     * a warning icon.
     */
    private boolean isStepDone(int stepIndex) {
        // 手机应用步骤
        if (stage == STAGE_RISK) {
            switch (stepIndex) {
                case 2: {
                    return protectEnabled;
                }
            }
        }
        // 隐私保护步骤
        if (stage == STAGE_PRIVACY) {
            switch (stepIndex) {
                case 0: {
                    return addressEnabled;
                }
                case 2: {
                    return pasteEnabled;
                }
            }
        }
        return true;
    }

    /**
     * Takes the active arrays and a row group. stepIndex must be below the arrays' length, and the
     * group must have a child at that index. The done flag is captured here, so a flag that
     * changes during the 800 ms fill does not change this row's icon.
     */
    private void animateStep(int stepIndex,final ViewGroup animView) {
        final boolean stepDone = isStepDone(stepIndex);

        // 进度条动画：0 -> 100
        ObjectAnimator progressAnimator_changed = ObjectAnimator.ofInt(
                activeProgressBars[stepIndex],
                "progress",
                0,
                100
        );
        // This listener fires when the fill ends. It sets the icon and calls animateStep for the
        // next row.
        progressAnimator_changed.addListener(new ScanStepListener(stepIndex,stepDone,animView));

        progressAnimator_changed.setDuration(800L);

        // 当前步骤列消失动画
        View stepView = animView.getChildAt(stepIndex);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                stepView,
                View.ALPHA,
                1.0F,
                0.0F
        );
        alphaAnimator.setDuration(400L);
        alphaAnimator.addListener(new SlideOutAnimListener(stepIndex,stepView,animView));

        AnimatorSet animatorSet = new AnimatorSet();
        // before() holds the 400 ms fade until the fill ends. The next row's fill also starts at
        // that moment, so the two overlap.
        animatorSet.play(progressAnimator_changed).before(alphaAnimator);
        animatorSet.start();
    }

    private void finishWithResult(boolean clearTop) {

        // A splash ad is requested on every call, even when the guard below then skips the result
        // screen.
        ActivityAdHelper.showSplashAd(this, AdTypeCodes.selectPlacement(31, getOpenType()));


        // Passes when no result is open yet, or when clearTop is false. openRiskDetail sets
        // resultOpened and then passes false, so it gets through. exitToResult passes true, so it
        // only gets through if nothing has been opened yet.
        if (!resultOpened || !clearTop) {
            resultOpened = true;
            if (!isFinishing()) {
            Bundle bundle = new Bundle();
            // Stores the launch moment under key_last_cool_down_time before the result screen
            // opens.
            PrefsHelper.putLong("key_last_cool_down_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
            bundle.putString("common_clean_arg_title", getString(R.string.virus_result_summary));

            // Formats the title with installedAppCount. If the package task has not finished, the
            // text shows 0.
            String summary = getString(R.string.virus_result_title, installedAppCount) ;

            bundle.putString("common_clean_arg_summary", summary);
            // Uses the same value 9 that the ad placement lookups on this page use.
            bundle.putInt("key_module_type", 9);
            bundle.putInt("args_open_type_i", getOpenType());

                            CommonCleanActivity.companion.startActivity2(bundle, getPageName(), getRootFromSource());
            finish();
            }
        }
    }

    /**
     * Back never closes the page directly; the dialog's callback decides.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate to turn off the enter transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_scenes_new);

        titleText = findViewById(R.id.tv_title);
        successAnimView = findViewById(R.id.lottie_anim_virus_success);
        loadingText = findViewById(R.id.tv_virus_loading);
        appCountText = findViewById(R.id.layout_opt_app_count);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);

        bindStepViews();
        bindRiskViews();

        // Gives the title bar the same confirm-before-leaving path as the back key.
        findViewById(R.id.title_layout).setOnClickListener(new BackClickListener5(this));
        initData();
        // The observer is bound to this activity's lifecycle, so it stops receiving scenes events
        // once the activity is destroyed.
        LiveEventBus.get("scenes", SceneEvent.class).observe(this,new HomeKeyObserver3(this));

    }

    /**
     * Stops Lottie, cancels the shield animator and removes its listeners, drops every pending
     * mainHandler task so no delayed runnable touches views after destroy, then stops the text
     * animator and the animations AnimUtils started.
     */
    @Override
    public void onDestroy() {
        // Lottie 资源清理
        if (successAnimView != null) {
            successAnimView.stopAnimation();
            successAnimView.pauseAnimation();
            successAnimView.releaseResources();
        }
        if (shieldAnimator != null) {
            shieldAnimator.cancel();
            shieldAnimator.removeAllListeners();
            shieldAnimator.removeAllUpdateListeners();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
        }
        AnimUtils.cancelAll();
        super.onDestroy();
    }

    /**
     * Handles the end of one row's fill. stepIndex is not final because it is incremented to pick
     * the next row or to detect the end of the stage.
     */
    class ScanStepListener extends AnimatorListenerAdapter {
        public final VirusScenesActivity activity = VirusScenesActivity.this;

        private int stepIndex;
        private final boolean stepSucceeded;
        private final ViewGroup stepGroup;


        public ScanStepListener(int stepIndex,boolean stepSucceeded, final ViewGroup stepGroup) {
            this.stepIndex = stepIndex;
            this.stepSucceeded = stepSucceeded;
            this.stepGroup = stepGroup;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // A closing page skips all view changes and stops the chain, so no further rows are
            // started.
            if (VirusScenesActivity.this.isFinishing()) {
                return;
            }



            activeCompleteIcons[stepIndex].setVisibility(View.VISIBLE);
            if (stepSucceeded) {
                activeCompleteIcons[stepIndex].setImageResource(R.drawable.virus_icon_white_complete);
            } else {
                activeCompleteIcons[stepIndex].setImageResource(R.drawable.virus_icon_scan_warn);
            }

            // With four rows, the indices run 0 to 3. After row 3 the index becomes 4, which
            // equals the length, so control goes to the stage branch instead of another
            // animateStep.
            stepIndex++;
            if (activeCompleteIcons.length > stepIndex ) {
                    animateStep(stepIndex,stepGroup);
            } else {

                // Privacy end: shows the result and swaps its contents for the large warning
                // drawable when address or paste is off. It then hides the scanning layout and
                // moves to the phone stage.
                if(stage==STAGE_PRIVACY){
                    privacyResultLayout.setVisibility(View.VISIBLE);
                    boolean passed = addressEnabled&&pasteEnabled;
                    if( !passed){
                        privacyResultLayout.removeAllViews();
                        privacyResultLayout.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                    }

                    privacyScanningLayout.setVisibility(View.INVISIBLE);
                    showPhoneStage();




                }else if(stage==STAGE_RISK){
                    phoneResultLayout.setVisibility(View.VISIBLE);
                    if( !protectEnabled){
                        phoneResultLayout.removeAllViews();
                        phoneResultLayout.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                    }
                    phoneScanningLayout.setVisibility(View.INVISIBLE);

                    AnimUtils.fadeAlpha(phoneResultLayout,0F,1.0F,500);
                    mainHandler.postDelayed(new DelayedTaskRunnable(this), 500L);



                }

            }

        }
    }



    /**
     * Makes the bar visible and spins it with rotate_loading. The linear interpolator keeps the
     * speed constant. The animation is loaded through the application context.
     */
    private void showLoadingBar(ProgressBar progressBar, Context context) {
        progressBar.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.rotate_loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        progressBar.startAnimation(rotateAnimation);
    }

    @Override
    public String getPageName() {
        // Sent as FROM_SOURCE to VirusDetailActivity2 and passed to CommonCleanActivity as the
        // page name.
        return "virus_main_scenes_page";
    }

    // Bridges for the listener and runnable classes of this page.
    public static void setPasteEnabled(VirusScenesActivity page, boolean enabled) { page.pasteEnabled = enabled; }
    public static RelativeLayout getFirstAnimLayout(VirusScenesActivity page) { return page.firstAnimLayout; }
    public static void callOpenRiskDetail(VirusScenesActivity page) { page.openRiskDetail(); }
    public static void callShowPrivacyStage(VirusScenesActivity page) { page.showPrivacyStage(); }
    public static void showLoadingBarFor(VirusScenesActivity page, ProgressBar bar, Context context) { page.showLoadingBar(bar, context); }
    public static ProgressBar getPrivacyLoadingOval(VirusScenesActivity page) { return page.privacyLoadingOval; }
    public static void startScanAnimation(VirusScenesActivity page) { page.startPercentAnimation(); }
    public static void runStepAnimation(VirusScenesActivity page, int stepIndex, ViewGroup group) { page.animateStep(stepIndex, group); }
    public static LinearLayout getWrapperLayout(VirusScenesActivity page) { return page.wrapperLayout; }
    public static TextView getLoadingText(VirusScenesActivity page) { return page.loadingText; }
    public static String[] getDotFrames(VirusScenesActivity page) { return page.dotFrames; }
    /**
     * Returns one of the STAGE_ constants, so outside classes can branch on the current stage.
     */
    public static int getStage(VirusScenesActivity page) { return page.stage; }
    public static FrameLayout getRiskResultLayout(VirusScenesActivity page) { return page.riskResultLayout; }
    public static FrameLayout getRiskScanningLayout(VirusScenesActivity page) { return page.riskScanningLayout; }
    public static ValueAnimator getProgressAnimator(VirusScenesActivity page) { return page.progressAnimator; }
    public static Handler getMainHandler(VirusScenesActivity page) { return page.mainHandler; }
    public static TextView getAppCountText(VirusScenesActivity page) { return page.appCountText; }
    /**
     * Only cancels the two animators; their listeners stay attached, and onDestroy is what removes
     * them.
     */
    public static void cancelAnimations(VirusScenesActivity page) { if (page.progressAnimator != null) page.progressAnimator.cancel(); if (page.shieldAnimator != null) page.shieldAnimator.cancel(); }
    /**
     * Returns the value it stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setFinishRequested(VirusScenesActivity page, boolean requested) { page.finishRequested = requested; return requested; }
}
