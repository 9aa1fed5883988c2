/*
 * Runs the power-save screen from scan to result. onCreate binds the views, then starts the
 * ScanManager scan, the title and dot animation, the spinning ring and pulsing light, the wave
 * view and two ad loads. When the scan completes, LoadCallback stores the items and calls
 * checkIcons: with items, IconAnimStep shows one icon every 100 ms on the main-thread handler,
 * each flying off along an arc, and then fades the icon area; with none, the area fades at once.
 * Helpers in the package reach the shared fields (icons, iconIndex, iconCount, handler) directly
 * or through the static accessors.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * Registered with ARouter under this path, so it is opened by route rather than by class.
 */
@Route(path="/save_power/save_power") public class PowerSaveActivity extends BaseActivity {
    /**
     * TAG9 is the log tag IconAnimStep uses. DURATION_MS times the icon flight, fade-in, dot cycle
     * and wave.
     */
    public static final String TAG9 = "PowerSaveMainActivity"; public static final boolean DEBUG7 = false; public static final long DURATION_MS = 1000L;
    /**
     * iconIndex is advanced only by IconAnimStep. iconCount stays 20 until getStayDuration
     * replaces it with the list size.
     */
    public String[] loadingDots = {"", ".", "..", "..."}; public int iconIndex = 0; public int iconCount = 20;
    public TextView titleText; public RelativeLayout rootLayout; public BottomLottieView successAnim; public LinearLayout boostTextLayout; public TextView boostTitleText; public TextView boostContentText; public TextView loadingText; public View pivotView; public ValueAnimator dotsAnimator; public ValueAnimator animator; public ValueAnimator resultAnimator; public ValueAnimator titleAnimator;
    public LinearLayout titleLayout; public TextView scanText; public LinearLayout firstAnimLayout; public ImageView ringImage; public ImageView lightImage; public FrameLayout iconWrapper; public List<ScanItem2> icons; public Handler handler; public Runnable iconStepper;
    public WaterLevelView waterLevelView; public WaveView waveView; public ObjectAnimator lightFadeAnimator; public ObjectAnimator ringRotateAnimator; public ObjectAnimator fadeInAnimator; public BottomLottieView lottieAnim; public float offsetX = -1f; public float offsetY = -1f;

    /**
     * The handler uses the main looper, so icon steps touch views on the UI thread. iconStepper is
     * built once here and reposts itself, which lets onDestroy clear it by handler.
     */
    public PowerSaveActivity() { handler = new Handler(Looper.getMainLooper()); iconStepper = new IconAnimStep(this); }

    /**
     * Static bridges for package helpers. getIconLayoutParams builds new 40x40 dp params on each
     * call, and checkIcons runs the post-scan choice between animating icons and fading out.
     */
    public static List getIcons(PowerSaveActivity activity) { return activity.icons; }
    public static void checkIcons(PowerSaveActivity activity) { activity.getStayDuration(); }
    public static Handler getHandler(PowerSaveActivity activity) { return activity.handler; }
    public static Runnable getIconStepper(PowerSaveActivity activity) { return activity.iconStepper; }
    public static void openResultPage(PowerSaveActivity activity) { activity.showResultPage(); }
    public static String[] getLoadingDots(PowerSaveActivity activity) { return activity.loadingDots; }
    public static TextView getLoadingText(PowerSaveActivity activity) { return activity.loadingText; }
    public static int getIconCount(PowerSaveActivity activity) { return activity.iconCount; }
    public static FrameLayout.LayoutParams getIconLayoutParams(PowerSaveActivity activity) { return activity.reportPvDestroy(); }
    public static TextView getScanText(PowerSaveActivity activity) { return activity.scanText; }
    public static FrameLayout getIconWrapper(PowerSaveActivity activity) { return activity.iconWrapper; }
    public static WaterLevelView getWaterLevelView(PowerSaveActivity activity) { return activity.waterLevelView; }
    public static List setIcons(PowerSaveActivity activity, List list) { activity.icons = list; return list; }
    public static void applyPathPosition(PowerSaveActivity activity, PathMeasure measure, float[] position, View view, ValueAnimator valueAnimator) { activity.updateIconPosition(measure, position, view, valueAnimator); }
    public static AnimatorSet newIconAnimator(PowerSaveActivity activity, View view, int index) { return activity.createIconAnimator(view, index); }

    /**
     * The views must be bound before the calls below, which write titleText and start animators on
     * ringImage, lightImage and waveView.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.activity_power_save_main);
        titleText = findViewById(R.id.tv_title); successAnim = findViewById(R.id.lottie_anim_boost_success); rootLayout = findViewById(R.id.rl_boost_root);
        boostTextLayout = findViewById(R.id.layout_boost_text_ll); boostTitleText = findViewById(R.id.layout_boost_text_title); boostContentText = findViewById(R.id.layout_boost_text_content);
        loadingText = findViewById(R.id.tv_pwoersave_loading); pivotView = findViewById(R.id.layout_boost_pivot); titleLayout = findViewById(R.id.title_layout);
        scanText = findViewById(R.id.tv_app_scan); firstAnimLayout = findViewById(R.id.ll_first_anim_layout);
        ringImage = findViewById(R.id.iv_ring); lightImage = findViewById(R.id.iv_light); iconWrapper = findViewById(R.id.fl_wrapper); waterLevelView = findViewById(R.id.water_level); waveView = findViewById(R.id.wave_view); lottieAnim = findViewById(R.id.lottie_anim);
        findViewById(R.id.title_layout).setOnClickListener(new BackClickListener2(this));
        startLoadingAnim(); reportPvShow(); setupWaveView(); showPromo(); showBanner();
        lottieAnim.addAnimatorListener(new EmptyAnimEndListener(this)); lottieAnim.play(); }

    /**
     * Back presses end up here; the dialog's cancel button finishes the activity and its other
     * button dismisses it.
     */
    private void showExitDialog() { RetainDialog dialog = new RetainDialog(this, "正在优化手机耗电问题，是否继续？", "继续优化", "下次再来"); dialog.setCallback(new ExitDialogListener3(this, dialog)); DialogUtils.showSafely(dialog); }
    /**
     * Returns RandomUtils.randomInt(40, 6), which is used only as the number in the result
     * summary.
     */
    private int reportPvLeave() { return RandomUtils.randomInt(40, 6); }
    /**
     * Placement 7 is the power-save module type also passed to the result page as key_module_type.
     */
    private void showBanner() { AdLoader.with(AppContext.getContext()).load(AdTypeCodes.selectFallbackPlacement(7, getOpenType()), this, null); }
    // Moves the icon along a quarter arc chosen by its index while it fades and shrinks; below API 26 the path is followed via PathMeasure.
    private AnimatorSet createIconAnimator(View iconView, int iconTag) { int tag = iconTag % 4; Path path = new Path();
        // Index modulo 4 picks one of four quarter arcs in different ovals, each swept 90°
        // counterclockwise. For example index 5 gives 1, an arc across the screen's top half from
        // 180°; index 6 gives 2; index 4 gives 0 and takes the last branch, the right half from
        // 270°.
        if (tag == 1) { path.arcTo(0, 0, getScreenWidth(this), iconWrapper.getHeight() / 2, 180, -90, false); }
        else if (tag == 3) { path.arcTo(0, 0, iconWrapper.getWidth() / 2, iconWrapper.getHeight(), 90, -90, false); }
        else if (tag == 2) { path.arcTo(0, iconWrapper.getHeight() / 2, iconWrapper.getWidth(), iconWrapper.getHeight(), 0, -90, false); }
        else { path.arcTo(iconWrapper.getWidth() / 2, 0, iconWrapper.getWidth(), iconWrapper.getHeight(), 270, -90, false); }
        // All four animators share DURATION_MS, so the icon moves, shrinks from 2x to 0.5x and
        // fades from 0.8 to 0 together.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iconView, "alpha", 0.8f, 0.0f); alpha.setDuration(DURATION_MS);
        ObjectAnimator sx = ObjectAnimator.ofFloat(iconView, "scaleX", 2.0f, 0.5f); ObjectAnimator sy = ObjectAnimator.ofFloat(iconView, "scaleY", 2.0f, 0.5f); sx.setDuration(DURATION_MS); sy.setDuration(DURATION_MS);
        AnimatorSet set = new AnimatorSet();
        // From API 26 the path drives X and Y directly. Each branch removes its view when the
        // animation ends, so iconWrapper does not collect one ImageView per step. The older branch
        // closes the path in PathMeasure and animates distance from 0 to half its measured length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { ObjectAnimator xy = ObjectAnimator.ofFloat(iconView, View.X, View.Y, path); xy.setDuration(DURATION_MS); xy.addListener(new ViewRemoveAfterXYListener(iconView)); set.play(xy).with(sx).with(sy).with(alpha); }
        else { PathMeasure pm = new PathMeasure(path, true); ValueAnimator va = ValueAnimator.ofFloat(0, pm.getLength() / 2); va.setDuration(DURATION_MS); va.addUpdateListener(new PathUpdateListener(this, pm, new float[2], iconView)); va.addListener(new ViewRemoveListener(iconView)); set.play(va).with(alpha).with(sx).with(sy); }
        return set; }

    /**
     * Skipped once finishing. getPosTan writes x and y into the two-element array that is shared
     * by all frames of one icon; the Float cast holds because the animator is built with ofFloat.
     */
    private void updateIconPosition(PathMeasure measure, float[] position, View view, ValueAnimator valueAnimator) { if (!isFinishing()) { measure.getPosTan((Float) valueAnimator.getAnimatedValue(), position, null); view.setX(position[0]); view.setY(position[1]); } }

    /**
     * fadeInAnimator has no target and is not started here; it is kept only so onDestroy can
     * cancel it. The ring turns 360° every 500 ms without end, and the light pulses between 1 and
     * 0.6 every 200 ms each way.
     */
    private void reportPvShow() { fadeInAnimator = ObjectAnimator.ofFloat(null, "alpha", 0.0f, 1.0f); fadeInAnimator.setDuration(DURATION_MS);
        ringRotateAnimator = ObjectAnimator.ofFloat(ringImage, "rotation", 0.0f, 360.0f); ringRotateAnimator.setDuration(500); ringRotateAnimator.setInterpolator(new LinearInterpolator()); ringRotateAnimator.setRepeatCount(-1); ringRotateAnimator.setRepeatMode(ValueAnimator.RESTART); ringRotateAnimator.start();
        lightFadeAnimator = ObjectAnimator.ofFloat(lightImage, "alpha", 1.0f, 0.6f); lightFadeAnimator.setRepeatMode(ValueAnimator.REVERSE); lightFadeAnimator.setRepeatCount(-1); lightFadeAnimator.setDuration(200); lightFadeAnimator.start(); }

    /**
     * Color -1 is opaque white. The wave shrinks from max to min once, starting at a radius of 108
     * dp.
     */
    private void setupWaveView() { waveView.setMaxToMin(true); waveView.setStyle(Paint.Style.STROKE); waveView.setColor(-1); waveView.setDuration(DURATION_MS); waveView.setLoop(false); waveView.setInterpolator(new AccelerateInterpolator()); waveView.setInitialRadius(dpToPx(this, 108)); waveView.setSpeed(500); }

    /**
     * If ServiceLocator has no ScanManager, no scan is started and only the title and dots run.
     */
    private void startLoadingAnim() { ScanManager loader = ServiceLocator.get(ScanManager.class);
        if (loader != null) { loader.addCallback(new LoadCallback(this, loader)); loader.setListCallback(new ListScanCallback(this, loader)); loader.start(); }
        titleText.setText(getString(R.string.powersave_title));
        // Created only once, so a later call restarts the same animator instead of adding another
        // update listener.
        if (dotsAnimator == null) { dotsAnimator = ValueAnimator.ofInt(0, 4).setDuration(DURATION_MS); dotsAnimator.setRepeatCount(-1); dotsAnimator.addUpdateListener(new TextCycleUpdater(this)); }
        dotsAnimator.start(); }

    private void getLifeDuration() {}
    @Override public String getPageName() { return "power_save_main_page"; }
    /**
     * With items it stops the wave and sets iconCount to the list size (e.g. 12 items give 12
     * steps) before resetLoading posts the first step. This branch relies on startLoadingAnim
     * having created dotsAnimator. With a null or empty list it skips the icon loop and fades the
     * icon area out with the same end listener the last icon step uses.
     */
    private void getStayDuration() { if (icons != null && icons.size() > 0) { waveView.stop(); dotsAnimator.cancel(); iconCount = icons.size(); resetLoading(); }
        else { if (dotsAnimator != null) { dotsAnimator.cancel(); dotsAnimator.removeAllListeners(); } loadingText.setVisibility(View.GONE); getLifeDuration(); AnimUtils.fadeOut(iconWrapper, 500).setAnimationListener(new AnimEndListener2((IconAnimStep) iconStepper)); } }

    /**
     * Listeners are removed so the dot text stops updating. The first icon step follows 100 ms
     * later.
     */
    private void resetLoading() { if (dotsAnimator != null) { dotsAnimator.cancel(); dotsAnimator.removeAllListeners(); } loadingText.setVisibility(View.GONE); getLifeDuration(); handler.postDelayed(iconStepper, 100L); }
    /**
     * Loads nothing when no config exists for the placement or the factory returns no loader.
     */
    private void showPromo() { String pid = AdTypeCodes.selectPlacement(7, getOpenType()); AdConfig2 cfg = AdProviderRegistry.getSource(pid).getAdConfig(pid);
        if (cfg != null) { AdLoader2 loader = ActionHandlerFactory.create(cfg.adType, cfg.slotId, cfg.adId); if (loader != null) loader.load(pid, this, null); } }

    /**
     * The -2 (wrap content) values are replaced at once by a fixed 40x40 dp size.
     */
    private FrameLayout.LayoutParams reportPvDestroy() { FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2); params.height = dpToPx(this, 40); params.width = dpToPx(this, 40); return params; }
    /**
     * Unit 1 is dip, e.g. 40 dp at density 3.0 gives 120 px; the cast truncates any fraction.
     */
    private int dpToPx(Context context, int value) { return (int) TypedValue.applyDimension(1, value, context.getResources().getDisplayMetrics()); }
    /**
     * The real metrics include the system bars. The context must be an Activity or the cast fails.
     */
    private int getScreenWidth(Context context) { DisplayMetrics dm = new DisplayMetrics(); ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm); return dm.widthPixels; }

    /**
     * Back never closes the screen directly; it always goes through the exit dialog.
     */
    @Override public void onBackPressed() { showExitDialog(); }
    /**
     * Clearing the handler drops any pending icon step, so IconAnimStep cannot touch views after
     * destroy. Listeners are removed before cancel because cancelling still fires onAnimationEnd.
     */
    @Override public void onDestroy() { if (dotsAnimator != null) { dotsAnimator.cancel(); } if (successAnim != null) successAnim.release(); if (titleAnimator != null) titleAnimator.cancel(); if (ringRotateAnimator != null) ringRotateAnimator.cancel(); if (lightFadeAnimator != null) lightFadeAnimator.cancel(); if (fadeInAnimator != null) fadeInAnimator.cancel(); if (waveView != null) waveView.release(); if (resultAnimator != null) { resultAnimator.removeAllListeners(); resultAnimator.cancel(); } if (animator != null) { animator.removeAllListeners(); animator.cancel(); } if (handler != null) handler.removeCallbacksAndMessages(null); super.onDestroy(); }

    /**
     * Per-frame bridge for the path animation below API 26: moves its icon to the animator's
     * current distance along the path.
     */
    private final class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener { private final PathMeasure measure; private final float[] position; private final View target;
        PathUpdateListener(PowerSaveActivity activity, PathMeasure pathMeasure, float[] posArray, View iconView) { this.measure = pathMeasure; this.position = posArray; this.target = iconView; }
        @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) { PowerSaveActivity.applyPathPosition(PowerSaveActivity.this, measure, position, target, valueAnimator); } }
    /**
     * Removes the finished icon, with a null check on iconWrapper.
     */
    private final class ViewRemoveListener extends AnimatorListenerAdapter { private final View view; ViewRemoveListener(View view) { this.view = view; }
        @Override public void onAnimationEnd(Animator animator) { super.onAnimationEnd(animator); if (iconWrapper != null) { iconWrapper.removeView(view); } } }
    /**
     * Same removal as ViewRemoveListener, attached to the API 26+ X/Y animator.
     */
    private final class ViewRemoveAfterXYListener extends AnimatorListenerAdapter { private final View view; ViewRemoveAfterXYListener(View view) { this.view = view; }
        @Override public void onAnimationEnd(Animator animator) { super.onAnimationEnd(animator); if (iconWrapper != null) { iconWrapper.removeView(view); } } }

    /**
     * The title carries iconCount, e.g. 12 scanned apps, and the summary carries the random value
     * from reportPvLeave.
     */
    private void showResultPage() { ActivityAdHelper.showSplashAd(this, AdTypeCodes.selectPlacement(31, getOpenType())); if (resultAnimator != null) { resultAnimator.removeAllListeners(); resultAnimator.cancel(); } firstAnimLayout.setVisibility(View.GONE);
        String title = getString(R.string.powersave_result_title, iconCount); String summary = getString(R.string.powersave_result_summary, reportPvLeave());
        // Runs only while not finishing, and finish() is called inside, so a second call cannot
        // open the result page twice. It saves the current time, starts the shared result activity
        // with the module type and open type, and posts state 3 to key_main_item_state.
        if (!isFinishing()) { Bundle args = new Bundle(); PrefsHelper.putLong("key_last_save_power_time", System.currentTimeMillis()); args.putString("common_clean_arg_nav_title", getString(R.string.powersave_title)); args.putString("common_clean_arg_title", title); args.putString("common_clean_arg_summary", summary); args.putInt("key_module_type", 7); args.putInt("args_open_type_i", getOpenType()); CommonCleanActivity.companion.startActivity2(args, getPageName(), getRootFromSource()); finish(); LiveEventBus.get("key_main_item_state", Integer.class).post(3); } }
}
