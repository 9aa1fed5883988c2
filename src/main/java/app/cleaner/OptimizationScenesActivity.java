/*
 * Runs the phone-optimization transition screen. On creation it builds a one-row horizontal app
 * list, starts an app scan, a looping dot animation on the loading label and a Lottie animation,
 * posts a ScanPollRunnable for three seconds later, and fills in the title. Scan results drive an
 * insert animation and then a slide-out through separate listener classes. Those classes reach
 * this activity's private members through the static accessors. Navigation to the result page
 * happens at most once, back and swipe are disabled, and onDestroy releases all animators and
 * pending handler callbacks.
 */
package app.cleaner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 手机优化页面
 * 该类处理手机性能优化的场景展示，
 * 包括应用扫描、loading动画、优化结果展示
 */
public class OptimizationScenesActivity extends BaseScenesDetailActivity {

    public static final String TAG8 = "OptimizationScenesActivity";
    public static final boolean DEBUG6 = false;

    // Animation frames for loading dots: empty, ., .., ...
    public String[] dotsFrames = {"", ".", "..", "..."};

    /**
     * The default 20 is what the result title shows if no scan result ever calls setAppCount.
     */
    public int appCount = 20;
    public BottomLottieView lottieView;
    public ValueAnimator loadingAnimator;
    public ValueAnimator scanAnimator;
    public ValueAnimator fadeAnimator;
    public ObjectAnimator slideAnimator;
    /**
     * A main-looper handler, so delayed tasks run on the UI thread. releaseAnimators sets it to
     * null, so getHandler returns null after onDestroy.
     */
    public Handler handler2 = new Handler(Looper.getMainLooper());
    public RecyclerView appList;
    public BoostAdapter adapter;
    public TextView loadingText;
    public TextView contentText;
    public GridLayoutManager layoutManager;

    /**
     * 设置跳过结果页面标记
     */
    public boolean skipResult;

    /**
     * 标记是否已显示结果页面，防止重复跳转
     */
    public boolean resultShown;

    public OptimizationScenesActivity() {
    }

    /**
     * Static bridges like this one let the listener classes call private methods of this activity.
     */
    public static void showExitDialog(OptimizationScenesActivity activity) {
        activity.showExitDialog();
    }

    // 读取父类的状态标记
    public static boolean isForeground(OptimizationScenesActivity activity) {
        return activity.foreground;
    }

    public static void scrollToBottom(OptimizationScenesActivity activity) {
        activity.scrollToBottom();
    }

    public static BoostAdapter getAdapter(OptimizationScenesActivity activity) {
        return activity.adapter;
    }

    public static String[] getDotsFrames(OptimizationScenesActivity activity) {
        return activity.dotsFrames;
    }

    public static TextView getLoadingText(OptimizationScenesActivity activity) {
        return activity.loadingText;
    }

    // 读取父类的状态标记
    public static boolean isSkipResult(OptimizationScenesActivity activity) {
        return activity.foreground;
    }

    public static void releaseAnimators(OptimizationScenesActivity activity) {
        activity.releaseAnimators();
    }

    public static Handler getHandler(OptimizationScenesActivity activity) {
        return activity.handler2;
    }

    public static void navigateToResult(OptimizationScenesActivity activity) {
        activity.navigateToResult();
    }

    public static void finishIfNotSkipped(OptimizationScenesActivity activity) {
        activity.finishIfNotSkipped();
    }

    public static ValueAnimator getScanAnimator(OptimizationScenesActivity activity) {
        return activity.scanAnimator;
    }

    public static RecyclerView getAppList(OptimizationScenesActivity activity) {
        return activity.appList;
    }

    public static ObjectAnimator getSlideAnimator(OptimizationScenesActivity activity) {
        return activity.slideAnimator;
    }

    /**
     * Each setter returns the value it stores, so callers can use it as an expression.
     */
    public static int setAppCount(OptimizationScenesActivity activity, int count) {
        activity.appCount = count;
        return count;
    }

    public static boolean setSkipResult(OptimizationScenesActivity activity, boolean skip) {
        activity.skipResult = skip;
        return skip;
    }

    public static ValueAnimator setScanAnimator(OptimizationScenesActivity activity, ValueAnimator animator) {
        activity.scanAnimator = animator;
        return animator;
    }

    public static ObjectAnimator setSlideAnimator(OptimizationScenesActivity activity, ObjectAnimator animator) {
        activity.slideAnimator = animator;
        return animator;
    }

    /**
     * Swipe-to-close is disabled, and together with the ignored back key this means neither
     * gesture closes the screen.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * 清理所有动画资源，防止内存泄漏
     */
    private void releaseAnimators() {
        // Each animator is cancelled before its listeners are removed. Cancelling a running
        // animator still delivers its end callbacks.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator.removeAllListeners();
            loadingAnimator = null;
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        // Cancelling a running scanAnimator ends it, which makes SlideOutListener create and start
        // a new slideAnimator. Releasing slideAnimator after this block catches that new one.
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator.removeAllListeners();
            slideAnimator = null;
        }
        if (handler2 != null) {
            // Passing null drops every pending runnable and message, including the delayed
            // ScanPollRunnable if it has not run yet.
            handler2.removeCallbacksAndMessages(null);
            handler2 = null;
        }
    }

    /**
     * 跳转到结果页面
     */
    private void navigateToResult() {
        // A late Lottie end or home-key event cannot start the result page from an activity that
        // is already closing.
        if (isFinishing()) {
            return;
        }
        if (resultShown) {
            return; // 防止重复跳转
        }
        // The flag is set before startActivity, so a second call from either the Lottie listener
        // or the home-key observer returns at the check above.
        resultShown = true;

        String appCountStr = String.valueOf(appCount);
        // The title formats appCount into the string resource. For example, 12 scanned apps insert
        // 12, and appCountStr carries the same 12 as text in the summary hint extra.
        String title = getString(R.string.optimization_result_title, appCount);
        String summary = getString(R.string.optimization_result_summary);

        Intent intent = new Intent(this, OptScenesResultPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("common_clean_result_arg_nav_title", getString(R.string.optimization_title));
        intent.putExtra("common_clean_result_arg_title", title);
        intent.putExtra("key_module_type", 2);
        intent.putExtra("common_clean_result_arg_summary", title);
        intent.putExtra("common_clean_result_arg_summary_hint", appCountStr);
        // The page name, root source and open type come from this activity and its base class and
        // travel on to the result page.
        intent.putExtra("FROM_SOURCE", this.getPageName());
        intent.putExtra("ROOT_FROM_SOURCE", this.getRootFromSource());
        intent.putExtra("args_open_type_i", this.getOpenType());
        startActivity(intent);
        // Finishing after startActivity removes this screen, so back from the result page does not
        // return to the transition.
        OptimizationScenesActivity.this.finish();
    }

    /**
     * 滑动到列表底部
     */
    private void scrollToBottom() {
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(AppContext.getContext());
        // Targets the last row, which is the one just inserted. This method is called only right
        // after an insert, so the adapter is non-empty here.
        scroller.setTargetPosition(adapter.getItemCount() - 1);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * 未设置跳过结果页面标记时，执行跳转到结果页面逻辑
     */
    private void finishIfNotSkipped() {
        if (!skipResult) {
            navigateToResult();
        }
    }

    /**
     * 更新标题文本，显示已扫描到的应用数量
     * 使用SpanHelper将数字高亮显示
     */
    private void updateTitle() {
        // The count comes from BatteryLevelProvider's app list at creation time, not from the scan
        // result. It gets the 个 suffix and is highlighted with the color_FCFF09 resource.
        String count = BatteryLevelProvider.getAppList().size() + "个";
        String content = ColorResolver2.formatString(R.string.optimization_transition_content, count);
        SpannableString spannableString = SpanHelper.highlightSpan(content, count, ColorResolver2.resolveColor(R.color.color_FCFF09));
        contentText.setText(spannableString);
    }

    /**
     * 显示退出确认对话框
     * 提示用户手机卡顿问题未完成，询问是否继续优化
     */
    private void showExitDialog() {
        RetainDialog dialog = new RetainDialog(this, "正在优化手机卡顿问题，是否继续？", "继续优化", "下次再来");
        // The callback receives the dialog itself so that the continue button can dismiss it.
        dialog.setCallback(new ExitDialogListener2(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    /**
     * 启动应用扫描、loading文本动画和Lottie动画
     */
    private void startLoadingAnimations() {
        // If no ScanManager is registered, the scan is skipped, appCount keeps its default and the
        // list stays empty.
        ScanManager scanManager = ServiceLocator.get(ScanManager.class);
        if (scanManager != null) {
            scanManager.addListener(new AppScanCallback2(this, scanManager));
            scanManager.startScan();
        }

        // loading文本的动画：循环切换不同数量的点
        if (loadingAnimator == null) {
            // 创建从0到4的动画，重复次数为无限循环
            loadingAnimator = ValueAnimator.ofInt(0, 4).setDuration(1000);
            // A repeat count of -1 is ValueAnimator.INFINITE, so this animator runs until
            // releaseAnimators cancels it.
            loadingAnimator.setRepeatCount(-1);
            loadingAnimator.addUpdateListener(new DotsTextUpdater(this));
        }
        // Because of the null check above, repeated calls restart the same animator without adding
        // another update listener.
        loadingAnimator.start();

        // 结果动画播放完成后的监听
        lottieView.addAnimatorListener(new ResultAnimListener(this));
        // 播放Lottie动画
        lottieView.playAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transitions on finish match the zero enter transition in onCreate, so the screen
        // appears and disappears without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 禁用入场动画
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization_scenes);

        // 初始化UI组件
        lottieView = findViewById(R.id.lottie_anim_opt);
        loadingText = findViewById(R.id.tv_opt_loading);
        contentText = findViewById(R.id.tv_opt_content);

        View closeBtn = findViewById(R.id.iv_btn_close);
        closeBtn.setOnClickListener(new OptimizationCloseListener(this));

        appList = findViewById(R.id.rv_app_scan_list);
        adapter = new BoostAdapter(this);
        appList.setAdapter(adapter);

        // 使用GridLayoutManager，spanCount=1，横向单行排列
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        // One span in horizontal orientation lays the icons out in a single sideways-scrolling
        // row, which is why the slide-out moves the list along x.
        appList.setLayoutManager(layoutManager);

        // This must run after the views and adapter are assigned, because the scan callback and
        // the Lottie listener use lottieView, adapter and layoutManager.
        startLoadingAnimations();

        // 延迟3秒执行任务
        Runnable delayedTask = new ScanPollRunnable(this, 3000);
        // The task is posted to handler2, so releaseAnimators drops it if the activity is
        // destroyed within three seconds.
        handler2.postDelayed(delayedTask, 3000);

        updateTitle();

        // 注册事件总线，监听首页键按下事件
        LiveEventBus.get("scenes", SceneEvent.class).observe(this, new HomeKeyObserver(this));
    }

    @Override
    public void onDestroy() {
        // 清理所有动画，防止内存泄漏
        releaseAnimators();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        // This name is sent to the result page as the FROM_SOURCE extra.
        return "optimization_scens_page";
    }

    /**
     * super is never called, so the system back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
        // 返回键禁用
        return;
    }
}
