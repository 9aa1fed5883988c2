/*
 * Runs a timed virus-scan screen whose rows, percentage and file walk progress side by side.
 * onCreate sets up the nav bar and protection flags, plays a Lottie animation, starts a background
 * file walk only if storage permission is granted, and counts installed apps on the ImageLoader
 * executor. revealNetScan starts a chain in which each row's slide-in listener receives the next
 * reveal as its done task (net, risk, virus, privacy, ad). A 0–100 animator feeds the percent text
 * and hands its end to AnimationEndListener2. openResultPage then goes to a detail page or a
 * summary page. The stopScan flag, set in onDestroy, lets the recursive walk return early.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(
        path = "/antivirus/scan"
)
public final class VirusScanActivity extends BaseActivity {
    /**
     * Compile-time switch that only gates the clipboard log line in checkClipboard.
     */
    public static final boolean DEBUG = false;
    @NotNull
    public static final String TAG = "VirusMainActivity";
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Static, so it outlives any one activity; countInstalledApps writes it from a background
     * thread and showResultSummary formats it into the summary text. It keeps its previous value
     * (initially 0) until a count finishes with a non-null list.
     */
    public static int installedAppCount;

    /**
     * Bound to the main looper in the constructor, so anything posted to it runs on the UI thread.
     */
    @NotNull
    public final Handler mainHandler;
    /**
     * 是否停止扫描
     */
    public boolean stopScan;
    /**
     * Stays null until startPercentAnim runs, which is why onDestroy checks it before each call.
     */
    @Nullable
    public ValueAnimator percentAnimator;

    /**
     * 剪切板隐私
     */
    public boolean mVirusPaste;
    /**
     * 通讯录扫描
     */
    public boolean mVirusAddress;
    /**
     * 实时防护
     */
    public boolean mVirusProtect;


    public static final Handler getMainHandler(VirusScanActivity virusScanActivity) {
        return virusScanActivity.mainHandler;
    }

    /**
     * Public static bridge to the private openResultPage, callable by code that holds only the
     * activity reference.
     */
    public static final void openResultPageStatic(VirusScanActivity virusScanActivity) {
        virusScanActivity.openResultPage();
    }

    public static final void revealNetScanStatic(VirusScanActivity virusScanActivity) {
        virusScanActivity.revealNetScan();
    }

    public static final void startPercentAnimStatic(VirusScanActivity virusScanActivity) {
        virusScanActivity.startPercentAnim();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final int getInstalledAppCount() {
        return VirusScanActivity.installedAppCount;
    }

    public static final void setInstalledAppCount(int count) {
        installedAppCount = count;
    }

    /**
     * Goes through the companion, which forwards back to setInstalledAppCount, so both routes
     * write the same static field.
     */
    public static final void updateInstalledAppCount(int count) {
        companion.setInstalledAppCount(count);
    }

    public static final int readInstalledAppCount() {
        return companion.getInstalledAppCount();
    }

    public VirusScanActivity() {
        super();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    @NotNull
    public String getPageName() {
        return "virus_main_page";
    }

    /**
     * Runs countInstalledApps off the main thread; the summary may read the count before this
     * finishes.
     */
    private final void scheduleAppCount() {
        ImageLoader.getInstance().execute(VirusScanActivity::countInstalledApps);
    }

    /**
     * Adds one item for each protection flag that is false, always in the order protect, paste,
     * address. For example, protect on with paste and address off gives two items: paste, then
     * address. With all three on, the list is empty, but openResultPage only calls this when
     * hasUnfinishedItems is true.
     */
    private final List<VirusInfo> buildVirusItems() {
        List items = new ArrayList();
        VirusInfo item = null;
        if (!this.mVirusProtect) {
            item = new VirusInfo();
            item.setVirusTypeEnum(ProtectionType.PROTECT);
            item.setTitle("【安全建议】开启实时防护");
            item.setContent("自动扫描新安装的应用，实时拦截恶意应用");
            item.setDrawableId(R.drawable.virus_icon_open_protect_ic);
            items.add(item);
        }

        if (!this.mVirusPaste) {
            item = new VirusInfo();
            item.setVirusTypeEnum(ProtectionType.PASTE);
            item.setTitle("【隐私保护】剪贴板隐私保护");
            item.setContent("清空并加固剪贴板信息，防止账号、验证码等隐私泄露");
            item.setDrawableId(R.drawable.virus_icon_shear_plate_ic);
            items.add(item);
        }

        if (!this.mVirusAddress) {
            item = new VirusInfo();
            item.setVirusTypeEnum(ProtectionType.ADDRESS);
            item.setTitle("【安全建议】优化通讯录");
            item.setContent("优化通讯录存储结构，防止通讯录信息泄露");
            item.setDrawableId(R.drawable.virus_icon_address_book_ic);
            items.add(item);
        }

        return items;
    }

    /**
     * The clipboard check is posted to the decor view, so mVirusPaste is set later on the UI
     * thread, not before initSettings returns.
     */
    private final void postInitData() {
        this.getWindow().getDecorView().post(() -> checkClipboard(this));
    }

    /**
     * False only when all three protections are on; this is what routes openResultPage to the
     * summary instead of the detail list.
     */
    private final boolean hasUnfinishedItems() {
        return !(this.mVirusAddress && this.mVirusProtect && this.mVirusPaste);
    }

    /**
     * Only protect and address come from storage here; mVirusPaste is left to the posted clipboard
     * check and is false until that runs.
     */
    private final void initSettings() {
        this.postInitData();
        this.mVirusProtect = MmkvSettings.getBoolean("virus_protect", false);
        this.mVirusAddress = MmkvSettings.getBoolean("virus_address", false);
    }

    private final void initNavbar() {
        TextView title_tv = this.findViewById(R.id.tv_nav_bar);
        title_tv.setText(this.getString(R.string.virus_title));
        RelativeLayout nav = this.findViewById(R.id.nav_bar);
        nav.setOnClickListener(v -> onBackClick(this, v));
    }

    /**
     * Both branches end this activity: the detail branch finishes directly, and the summary branch
     * finishes once it has started the next page.
     */
    private final void openResultPage() {
        if (this.hasUnfinishedItems()) {
            Intent detailIt = new Intent(this, VirusDetailActivity.class);
            Bundle args = new Bundle();
            List data = this.buildVirusItems();
            // The cast holds because buildVirusItems returns an ArrayList, which implements
            // Serializable.
            args.putSerializable("virus_data", (Serializable) data);

            int openType = this.getOpenType();
            args.putInt("args_open_type_i", openType);
            detailIt.putExtra("FROM_SOURCE", this.getPageName());
            detailIt.putExtra("ROOT_FROM_SOURCE", this.getRootFromSource());
            detailIt.putExtras(args);
            this.startActivity(detailIt);
            this.finish();
        } else {
            this.showResultSummary();
        }

    }

    /**
     * Counts 0 to 100 linearly over 7500 ms, so each percent step takes about 75 ms. Each step
     * goes to updatePercent, and the end of the run goes to AnimationEndListener2. The field is
     * re-read before every call.
     */
    private final void startPercentAnim() {
        this.percentAnimator = ValueAnimator.ofInt(0, 100);
        ValueAnimator animator = this.percentAnimator;
        if (animator != null) {
            animator.setDuration(7500L);
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.setInterpolator(new LinearInterpolator());
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.addUpdateListener((animation) -> {
                updatePercent(this, animation);
            });
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.addListener(new AnimationEndListener2(this));
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.start();
        }

    }

    /**
     * Without write-storage permission no file walk is started, but the row animations and
     * percentage still run.
     */
    private final void scanFiles() {
        boolean check = PermissionUtils.hasPermission(AppContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (check) {
            ImageLoader.getInstance().execute(new ScanProgressRunnable(this));
        }

    }

    /**
     * First link of the reveal chain; its done task reveals the risk row, which in turn reveals
     * the virus, privacy and ad rows.
     */
    private final void revealNetScan() {
        RelativeLayout layout_virus_scan_net = this.findViewById(R.id.layout_virus_scan_net);
        ProgressBar pb_virus_scan_net = this.findViewById(R.id.pb_virus_scan_net);
        AppImageView virus_scan_net_done = this.findViewById(R.id.virus_scan_net_done);
        this.revealScanItem(layout_virus_scan_net, pb_virus_scan_net, virus_scan_net_done, () -> revealRiskScan(this));

    }

    /**
     * Shows a splash ad for the placement chosen from the open type. The result page only opens if
     * the activity is not already finishing.
     */
    private final void showResultSummary() {
        int openType = this.getOpenType();
        String adType = AdTypeCodes.selectPlacement(31, openType);
        ActivityAdHelper.showSplashAd(this, adType);
        if (!this.isFinishing()) {
            Bundle args = new Bundle();
            // Records the current wall-clock time under the cool-down key when a summary is shown.
            PrefsHelper.putLong("key_last_cool_down_time", System.currentTimeMillis());
            args.putString("common_clean_arg_nav_title", this.getString(R.string.virus_title));
            args.putString("common_clean_arg_title", this.getString(R.string.virus_result_summary));
            // Uses whatever installedAppCount holds now, which can still be 0 if the background
            // count has not completed.
            args.putString("common_clean_arg_summary", this.getString(R.string.virus_result_title, new Object[]{installedAppCount}));
            args.putInt("key_module_type", 9);

            openType = this.getOpenType();
            args.putInt("args_open_type_i", openType);

            String pageName = this.getPageName();
            String rootSource = this.getRootFromSource();
            CommonCleanActivity.companion.startActivity2(args, pageName, rootSource);

            finish();
        }

    }

    /**
     * setContentView must come before any findViewById, and initSettings before the scan, so the
     * flags are set before any result page reads them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_virus_main);
        this.initNavbar();
        this.initSettings();
        BottomLottieView lottieView = this.findViewById(R.id.lottie_anim);
        lottieView.playAnimation();
        this.scanFiles();
        RelativeLayout iconRl = this.findViewById(R.id.layout_virus_scan_net);
        // The layout listener receives the activity, so it can reach the static bridges such as
        // revealNetScanStatic.
        iconRl.getViewTreeObserver().addOnGlobalLayoutListener(new ScanNetLayoutListener(this));
        this.scheduleAppCount();

    }

    public void getLifeDuration() {
    }

    /**
     * Stops the Lottie view and the percent animator, detaches the animator's listeners, then
     * raises stopScan.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BottomLottieView lottieView = this.findViewById(R.id.lottie_anim);
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }

        ValueAnimator animator = this.percentAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }

        animator = this.percentAnimator;
        if (animator != null) {
            animator.removeAllListeners();
        }

        // searchFiles checks this flag before listing a directory and after every 50 ms pause, so
        // a walk on another thread winds down shortly after destroy.
        this.stopScan = true;
    }

    public static final void setStopScan(VirusScanActivity virusScanActivity, boolean stopScan) {
        virusScanActivity.stopScan = stopScan;
    }

    /**
     * A non-empty clipboard stores false under "virus_paste" and leaves mVirusPaste false, so the
     * paste item is listed. An empty clipboard stores true and drops the item.
     */
    public static final void checkClipboard(VirusScanActivity activity) {
        if (DEBUG) {
            Log.d("VirusMainActivity", "initData: get text paste content " + ClipboardUtils.getClipboardText());
        }

        if (!StringUtils2.isEmpty(ClipboardUtils.getClipboardText())) {
            MmkvSettings.putBoolean("virus_paste", false);
            activity.mVirusPaste = false;
        } else {
            MmkvSettings.putBoolean("virus_paste", true);
            activity.mVirusPaste = true;
        }

    }

    /**
     * The animated value is the current Integer from the 0–100 animator; for example, 42 is shown
     * as "42%". The view is looked up again on each frame.
     */
    public static final void updatePercent(VirusScanActivity activity, ValueAnimator animator) {
        Object newStr = animator.getAnimatedValue();
        AppTextView percentView = activity.findViewById(R.id.tv_percent);
        String result = newStr + "%";
        percentView.setText(result);
    }

    /**
     * Visibility 0 is View.VISIBLE. The listener gets the progress view, done view, row and next
     * task, and acts when the slide-in animation events arrive.
     */
    private final void revealScanItem(View curView, View progressView, View doneView, Runnable doneTask) {
        curView.setVisibility(0);
        ProgressDoneAnimatorListener listener = new ProgressDoneAnimatorListener(this, progressView, doneView, curView, doneTask);
        this.slideInView(curView, (Animator.AnimatorListener) listener);
    }

    /**
     * Moves the view up from 100 dp below its place to its layout position in 500 ms; callers
     * ignore the returned animator.
     */
    private final ObjectAnimator slideInView(View view, Animator.AnimatorListener listener) {
        float h = DensityUtils.dp2px(100.0F);
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY", h, 0.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holder);
        animator.setDuration(500L);
        animator.addListener(listener);
        animator.start();
        return animator;
    }

    /**
     * 递归遍历目录，逐个文件回调
     * @param path 起始目录
     * @param callback 每个文件的回调
     */
    public final void searchFiles(@Nullable String path, @Nullable FileCallback callback) {
        // Walks depth-first. For each entry, a directory is walked fully before its own callback
        // is posted, so a directory is reported after its contents. An empty path, a missing root
        // or an exception ends only the current call, and each recursive call has its own try, so
        // a failing subfolder does not stop its parent.
        if (!TextUtils.isEmpty(path)) {
            File rootDir = new File(path);

            try {
                if (rootDir.exists()) {
                    if (this.stopScan) {
                        return;
                    }

                    File[] listFiles = rootDir.listFiles();
                    // listFiles returns null for a non-directory or on an I/O error; both cases,
                    // like an empty folder, report nothing.
                    if (!(listFiles == null || listFiles.length == 0)) {
                        int loopLength = listFiles.length > 0 ? listFiles.length : 0;

                        if (loopLength > 0) {
                            int i = 0;
                            do {
                                File file = listFiles[i++];

                                if (file.isDirectory()) {
                                    searchFiles(file.getPath(), callback);
                                }

                                // Sleeps on the calling thread for every entry, so 1000 entries
                                // take at least 50 s. This must not run on the main thread.
                                SystemClock.sleep(50L);
                                if (this.stopScan) {
                                    return;
                                }

                                if (null != callback) {
                                    // 通知UI线程更新
                                    AppContext.getUiHandler().post(() -> {
                                        notifyFile(callback, file);
                                    });
                                }
                            } while (i < loopLength);

                        }
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        } else {
            return;
        }
    }

    /**
     * A null package list leaves the previous count in place rather than resetting it.
     */
    public static final void countInstalledApps() {
        List<PackageInfo> list = AppContext.getInstalledPackages(true);
        if (null != list) {
            VirusScanActivity.installedAppCount = list.size();
        }

    }

    public static final void notifyFile(FileCallback callback, File file) {
        callback.accept(file);
    }

    public static final void onBackClick(VirusScanActivity activity, View view) {
        activity.finish();
    }

    /**
     * Second link of the reveal chain; its done task reveals the virus row.
     */
    public static final void revealRiskScan(VirusScanActivity activity) {
        RelativeLayout layout_virus_scan_risk = activity.findViewById(R.id.layout_virus_scan_risk);
        ProgressBar pb_virus_scan_risk = activity.findViewById(R.id.pb_virus_scan_risk);
        AppImageView iv_virus_scan_risk_done = activity.findViewById(R.id.iv_virus_scan_risk_done);
        activity.revealScanItem(layout_virus_scan_risk, pb_virus_scan_risk, iv_virus_scan_risk_done, () -> {
            revealVirusScan(activity);
        });

    }

    /**
     * Third link; its done task reveals the privacy row.
     */
    public static final void revealVirusScan(VirusScanActivity virusScanActivity) {
        RelativeLayout layout_virus_scan_virus = virusScanActivity.findViewById(R.id.layout_virus_scan_virus);
        ProgressBar pb_virus_scan_virus = virusScanActivity.findViewById(R.id.pb_virus_scan_virus);
        AppImageView iv_virus_scan_virus_done = virusScanActivity.findViewById(R.id.iv_virus_scan_virus_done);
        virusScanActivity.revealScanItem((View)layout_virus_scan_virus, (View)pb_virus_scan_virus, (View)iv_virus_scan_virus_done, () -> revealPrivacyScan(virusScanActivity));

    }

    /**
     * Fourth link; its done task reveals the ad row.
     */
    public static final void revealPrivacyScan(VirusScanActivity virusScanActivity) {
        RelativeLayout layout_virus_scan_privacy = virusScanActivity.findViewById(R.id.layout_virus_scan_privacy);
        ProgressBar pb_virus_scan_privacy = virusScanActivity.findViewById(R.id.pb_virus_scan_privacy);
        AppImageView iv_virus_scan_privacy_done = virusScanActivity.findViewById(R.id.iv_virus_scan_privacy_done);
        virusScanActivity.revealScanItem((View)layout_virus_scan_privacy, (View)pb_virus_scan_privacy, (View)iv_virus_scan_privacy_done, () -> revealAdScan(virusScanActivity));

    }

    public static final void revealAdScan(VirusScanActivity virusScanActivity) {
        RelativeLayout layout_virus_scan_ad = virusScanActivity.findViewById(R.id.layout_virus_scan_ad);
        ProgressBar pb_virus_scan_ad = virusScanActivity.findViewById(R.id.pb_virus_scan_ad);
        AppImageView iv_virus_scan_ad_done = virusScanActivity.findViewById(R.id.iv_virus_scan_ad_done);
        // Passing a null task ends the reveal chain at the ad row.
        virusScanActivity.revealScanItem((View)layout_virus_scan_ad, (View)pb_virus_scan_ad, (View)iv_virus_scan_ad_done, (Runnable)null);

    }

    /**
     * Holds no state; each method forwards to the matching static on VirusScanActivity.
     */
    public static final class Companion {
        public final boolean isDebug() {
            return VirusScanActivity.isDebug();
        }

        public final int getInstalledAppCount() {
            return VirusScanActivity.getInstalledAppCount();
        }

        public final void setInstalledAppCount(int installedAppCount) {
            VirusScanActivity.setInstalledAppCount(installedAppCount);
        }

        public Companion() {
        }

        /**
         * Only delegates to the no-arg constructor; the companion field is created through it with
         * null.
         */
        public Companion(DefaultArgsMarker $constructor_marker) {
            this();
        }
    }
}
