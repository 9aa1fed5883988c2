/*
 * Runs the phone cool-down screen: a scanning animation, a temperature reading that climbs, a
 * cooling count, then a hand-off to the shared result page. onCreate binds the views, wires up
 * CoolDownController when ServiceLocator has one, and posts two tasks on the main handler:
 * StartFanRunnable after 300 ms and SetTemperatureTask after 1500 ms. The scan phase resizes
 * tempHotLayout between 0 and 180 dp with one repeating animator, and fanReversed flips its
 * direction on each repeat. startCooling runs at most once and animates the reading from 0 up to
 * the start temperature. animateTempDown stops the scan, spins the fan, starts the snow and counts
 * from 0 to targetTemp. showCoolDownResult launches CommonCleanActivity with the title, summary
 * and module type, then finishes this page.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 降温冷却页面
 */
@Route(path = "/cool_down/cool_down")
public class CoolDownActivity extends BaseActivity {

    public static final String LOG_TAG = "CoolDowMainActivity";
    public static final long SHORT_DELAY_MS = 300L;
    public static final boolean DEBUG = false;
    public static final long ONE_SECOND_MS = 1000L;

    // View 引用
    public RelativeLayout tempHotLayout;
    public BottomLottieView boostAnim;
    public BottomLottieView coolAnim;
    public RelativeLayout centerFanLayout;
    public ValueAnimator tempCoolAnimator;
    public ValueAnimator tempRiseAnimator;
    public BottomLottieView boostSuccessAnim;
    /**
     * Stays false through the first height frame, so that frame does not overwrite lastHeight.
     */
    public boolean heightInitializedFlag = false;
    public RelativeLayout boostRoot;
    public LinearLayout boostTextLayout;
    public TextView boostTextTitle;
    public TextView boostTextContent;
    public FrameLayout centerPhoneFrame;
    public ImageView centerFanImage;
    public ImageView phoneBottomImage;
    public TextView phoneTempView;
    public LinearLayout titleLayout;
    /**
     * Height in px from the previous scan frame; a new height 100 px or more away from it is not
     * applied to the layout.
     */
    public int lastHeight;
    /**
     * Flipped on every repeat of fanRotateAnimator; while true the height runs from 180 dp down to
     * 0 instead of from 0 up to 180.
     */
    public boolean fanReversed = false;
    public LinearLayout tempViewLayout;
    public TextView titleView;
    public ImageView cpuScanImage;
    public TextView cpuTipView;
    public SnowView fallingView;
    /**
     * Set by startCooling so the rise animation can start only once per activity.
     */
    public boolean coolingStarted;
    /**
     * Layout params of tempHotLayout, captured by StartFanRunnable and changed in place on every
     * frame of the scan animation.
     */
    public FrameLayout.LayoutParams fanLayoutParams;
    public TempHotImageView tempHotImage;
    public long lastUpdateTime = 0L;
    public ValueAnimator pendingAnimator;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String pageKey;
    public View boostPivotView;
    public int moduleType;
    /**
     * Drawn once in onCreate; it is the end value of tempCoolAnimator and the number formatted
     * into the result summary.
     */
    public int targetTemp;
    public float currentTemp = -1f;
    public float pendingTemp = -1f;

    // ==================== 内部类 ====================

    private class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (fanReversed) {
                // A reverse pass mirrors the value, so an animated 30 gives 150 dp and the layout
                // shrinks toward 0 as the pass goes on.
                float val = 180f - ((Float) animation.getAnimatedValue()).floatValue();
                fanLayoutParams.height = DensityUtils.dpToPx(val);
            } else {
                float val = ((Float) animation.getAnimatedValue()).floatValue();
                fanLayoutParams.height = DensityUtils.dpToPx(val);
            }

            // The check is made against the previous frame before lastHeight moves. For example,
            // if the last height is 300 px and the new one is 450 px, they differ by 150 and the
            // frame is skipped, yet lastHeight still becomes 450 for the next comparison.
            boolean shouldUpdate = (lastHeight - fanLayoutParams.height < 100)
                    && (lastHeight - fanLayoutParams.height > -100);

            // On the very first frame lastHeight keeps its initial 0, so the second frame is also
            // compared against 0.
            if (heightInitializedFlag) {
                lastHeight = fanLayoutParams.height;
            }
            heightInitializedFlag = true;

            if (shouldUpdate) {
                tempHotLayout.setLayoutParams(fanLayoutParams);
            }
        }
    }

    public ValueAnimator.AnimatorUpdateListener heightUpdateListener = new HeightUpdateListener();

    private class FanAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Repeats restart at 0 each time, so the direction is alternated here: forward, back,
            // forward. Each new forward pass also restarts the cpuScanImage rise of 180 over 1000
            // ms.
            fanReversed = !fanReversed;
            Log.d(LOG_TAG, "onAnimationRepeat: " + fanReversed);
            if (!fanReversed) {
                AnimUtils.animateTranslationY(cpuScanImage, 1000, 0f, -180f);
            }
        }
    }

    public Animator.AnimatorListener fanRepeatListener = new FanAnimatorListener();
    public ValueAnimator fanRotateAnimator;

    private class StartFanRunnable implements Runnable {
        @Override
        public void run() {
            // The params must be captured before startFanRotation, because HeightUpdateListener
            // writes into this object from its first frame.
            fanLayoutParams = (FrameLayout.LayoutParams) tempHotLayout.getLayoutParams();
            float angle = -180f;
            AnimUtils.animateTranslationY(cpuScanImage, 1000, 0f, angle);
            startFanRotation(1000);
        }
    }

    // ==================== 访问方法 ====================

    public static RelativeLayout getTempHotLayout(CoolDownActivity activity) {
        return activity.tempHotLayout;
    }

    public static ImageView getCpuScanImage(CoolDownActivity activity) {
        return activity.cpuScanImage;
    }

    public static void callShowCoolDownResult(CoolDownActivity activity) {
        // These static helpers take the activity as an argument and reach its private methods
        // showCoolDownResult, startFanRotation, animateTempDown and startCooling from outside the
        // class.
        activity.showCoolDownResult();
    }

    public static ValueAnimator getTempCoolAnimator(CoolDownActivity activity) {
        return activity.tempCoolAnimator;
    }

    public static Handler getMainHandler(CoolDownActivity activity) {
        return activity.mainHandler;
    }

    public static String getPageKey(CoolDownActivity activity) {
        return activity.pageKey;
    }

    public static TextView getPhoneTempView(CoolDownActivity activity) {
        return activity.phoneTempView;
    }

    public static SnowView getFallingView(CoolDownActivity activity) {
        return activity.fallingView;
    }

    public static LinearLayout getTempViewLayout(CoolDownActivity activity) {
        return activity.tempViewLayout;
    }

    public static RelativeLayout getCenterFanLayout(CoolDownActivity activity) {
        return activity.centerFanLayout;
    }

    public static void callStartFanRotation(CoolDownActivity activity, int duration) {
        activity.startFanRotation(duration);
    }

    public static void callAnimateTempDown(CoolDownActivity activity, float startTemperature) {
        activity.animateTempDown(startTemperature);
    }

    public static void callStartCooling(CoolDownActivity activity, float startTemperature) {
        activity.startCooling(startTemperature);
    }

    /**
     * Returns the key it stored, so a caller can assign it and use it in one expression.
     */
    public static String setPageKey(CoolDownActivity activity, String key) {
        activity.pageKey = key;
        return key;
    }

    // ==================== Lifecycle ====================

    @Override
    public void onBackPressed() {
        // Back is intercepted: instead of leaving, a retain dialog offers to continue cooling or
        // stop.
        showConfirmDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_down);

        // Falls back to 3 when the extra is missing; the value is passed on unchanged to the
        // result page.
        moduleType = getIntent().getIntExtra("key_module_type", 3);

        // Views are bound before any task is posted or the controller callback is set, so the
        // fields those read are already assigned.
        bindViews();

        CoolDownController controller = ServiceLocator.get(CoolDownController.class);

        // 降温冷却逻辑
        scheduleDelayedStart();
        if (controller != null) {
            controller.setCallback(new CoolDownCallback(this, controller));
            controller.start();
        }
        targetTemp = RandomUtils.nextInRange(6, 1);
        fallingView = findViewById(R.id.fallingView);
        titleView.setText(getString(R.string.cooldown_title));
        // The scan animation starts 300 ms in, well before the 1500 ms SetTemperatureTask.
        mainHandler.postDelayed(new StartFanRunnable(), SHORT_DELAY_MS);
        reportCoolDownEvents();

        // AnimEndListener is attached before playAnimation so the end of coolAnim is not missed.
        coolAnim.addAnimatorListener((Animator.AnimatorListener) new AnimEndListener(this));
        coolAnim.playAnimation();
    }

    @Override
    public void onDestroy() {
        // 清理动画和资源
        if (fallingView != null) {
            fallingView.reset();
        }
        // Each animator is null-checked because the page can be destroyed before the phase that
        // creates it.
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        if (tempCoolAnimator != null) {
            tempCoolAnimator.cancel();
        }
        if (boostSuccessAnim != null) {
            boostSuccessAnim.cancelAnimation();
        }
        stopTempAnimators();
        AnimUtils.cancelAll();
        super.onDestroy();
    }

    /**
     * Ends the scan phase: it hides the phone frame, the phone bottom and the scan image, cancels
     * the repeating animator, and drops it together with both of its listeners. The null check
     * makes any later call do nothing, for example the call from onDestroy after animateTempDown
     * has already run.
     */
    private void stopTempAnimators() {
        if (fanRotateAnimator != null) {
            centerPhoneFrame.setVisibility(View.INVISIBLE);
            phoneBottomImage.setVisibility(View.GONE);
            cpuScanImage.setVisibility(View.INVISIBLE);
            fanRotateAnimator.cancel();
            fanRotateAnimator.removeAllUpdateListeners();
            fanRepeatListener = null;
            heightUpdateListener = null;
            fanRotateAnimator = null;
        }
    }

    @Override
    public String getPageName() {
        return "cooldown_main_page";
    }

    // ==================== View Binding ====================

    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        boostSuccessAnim = findViewById(R.id.lottie_anim_boost_success);
        boostRoot = findViewById(R.id.rl_boost_root);
        boostTextLayout = findViewById(R.id.layout_boost_text_ll);
        boostTextTitle = findViewById(R.id.layout_boost_text_title);
        boostTextContent = findViewById(R.id.layout_boost_text_content);
        boostPivotView = findViewById(R.id.layout_boost_pivot);
        titleLayout = findViewById(R.id.title_layout);
        cpuTipView = findViewById(R.id.tv_cpu_tip);
        phoneTempView = findViewById(R.id.tv_phone_temp);
        tempViewLayout = findViewById(R.id.ll_temp_view);
        centerFanImage = findViewById(R.id.img_center_fan);
        centerFanLayout = findViewById(R.id.rl_center_fan);
        phoneBottomImage = findViewById(R.id.iv_phone_bottom);
        coolAnim = findViewById(R.id.lottie_anim);
        boostAnim = findViewById(R.id.lottie_anim_boost);

        View titleLayout = findViewById(R.id.title_layout);
        BackClickListener backListener = new BackClickListener(this);
        titleLayout.setOnClickListener(backListener);

        bindHotViews();
    }

    private void bindHotViews() {
        tempHotImage = findViewById(R.id.img_temp_hot);
        cpuScanImage = findViewById(R.id.img_cpu_scan);
        tempHotLayout = findViewById(R.id.rl_temp_hot);
        centerPhoneFrame = findViewById(R.id.fl_center_phone);
    }

    // ==================== Business Logic ====================

    private void reportCoolDownEvents() {
        // Loads two ad placements for type 3 and the current open type. The primary goes through
        // its AdConfig and a loader built from its type, slot and id, and is skipped when either
        // of those is null. The alternate key always goes through the shared AdLoader.
        String placementId = AdRouter.getAdKey(3, getOpenType());
        AdConfig config = AdManagerFactory.forKey(placementId).getConfig(placementId);
        if (config != null) {
            AdLoader2 adManager = AppStateTracker.createLoader(config.adType, config.slotId, config.adId);
            if (adManager != null) {
                adManager.load(placementId, this, null);
            }
        }
        AdLoader adLoader = AdLoader.getInstance(AppContext.getContext());
        String adPosition = AdRouter.getAltAdKey(3, getOpenType());
        adLoader.load(adPosition, this, null);
    }

    private void showConfirmDialog() {
        RetainDialog dialog = new RetainDialog(this,
                "正在努力降低手机温度，是否继续？",
                "继续降温", "下次再来");
        dialog.setCallback(new RetainDialogCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    private void startFallingAnimation() {
        // Posted to fallingView, so SnowStartTask runs from that view's message queue after
        // anything already waiting there.
        fallingView.post(new SnowStartTask(this));
    }

    private void startCooling(float startTemperature) {
        // Guards against repeated calls; the temperature from the first call is the one animated.
        if (coolingStarted) {
            return;
        }
        coolingStarted = true;
        animateTempValue(startTemperature);
    }

    private void animateTempValue(float startTemperature) {
        cpuTipView.setText(getString(R.string.cooldown_testing_temperature_tip));
        // Built once and reused; its range from 0 to startTemperature and its 3 s duration are
        // fixed when it is created.
        if (tempRiseAnimator == null) {
            tempRiseAnimator = ValueAnimator.ofFloat(new float[]{0f, startTemperature}).setDuration(3000);
            tempRiseAnimator.addUpdateListener(new TemperatureTextUpdater(this));
            tempRiseAnimator.addListener(new TemperatureEndListener(this, startTemperature));
        }
        tempRiseAnimator.start();
    }

    private void startFanRotation(int duration) {
        tempHotImage.setVisibility(View.VISIBLE);
        ValueAnimator va = ValueAnimator.ofFloat(new float[]{0f, 180f});
        va.setInterpolator(new LinearInterpolator());
        fanRotateAnimator = va;
        fanRotateAnimator.setDuration(duration);
        fanRotateAnimator.addUpdateListener(heightUpdateListener);
        fanRotateAnimator.addListener(fanRepeatListener);
        fanRotateAnimator.setRepeatCount(536870911);
        fanRotateAnimator.start();
    }

    private void animateTempDown(float startTemperature) {
        int bgRes = R.drawable.shape_ff7959_ff7f3e_bg;
        boostRoot.setBackgroundResource(bgRes);

        // The scan animators must be stopped first, otherwise the height animation would keep
        // resizing tempHotLayout during cooling.
        stopTempAnimators();
        centerFanLayout.setVisibility(View.VISIBLE);
        int duration = 500;
        AnimUtils.startSpin(centerFanImage, duration);
        startFallingAnimation();
        cpuTipView.setText(getString(R.string.cooldown_temperature_tip));
        if (tempCoolAnimator == null) {
            // Counts from 0 up to targetTemp over 3 s; TemperatureAnimListener is given
            // startTemperature along with each value.
            tempCoolAnimator = ValueAnimator.ofFloat(new float[]{0f, targetTemp}).setDuration(3000);
            tempCoolAnimator.addUpdateListener(new TemperatureAnimListener(this, startTemperature));
        }
        tempCoolAnimator.start();
        boostAnim.playAnimation();
    }

    private void scheduleDelayedStart() {
        mainHandler.postDelayed(new SetTemperatureTask(this), 1500L);
    }

    private void showCoolDownResult() {
        // The splash ad for key 31 is requested even when the activity is already finishing.
        ActivityAdHelper.showSplashAd(this,
                AdRouter.getAdKey(31, getOpenType()));
        String title = getString(R.string.cooldown_result_title);
        String summary = getString(R.string.cooldown_result_summary, targetTemp);
        // The isFinishing check stops a second call from storing the time again, launching another
        // result page and posting the event again.
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // Stores the current time under key_last_cool_down_time before navigating.
            SecurityCheckModule.putLong(
                    "key_last_cool_down_time",
                    System.currentTimeMillis());
            args.putString("common_clean_arg_nav_title", getString(R.string.cooldown_title));
            args.putString("common_clean_arg_title", title);
            args.putString("common_clean_arg_summary", summary);
            args.putInt("key_module_type", moduleType);
            args.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.companion.startActivity2(args, getPageName(), getRootFromSource());
            finish();
            LiveEventBus.get("key_main_item_state", Integer.class).post(Integer.valueOf(3));
        }
    }
}
