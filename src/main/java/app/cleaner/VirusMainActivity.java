/*
 * Runs a staged scan screen: `onCreate` binds the views, reads the protect and address flags from
 * `MmkvSettings`, posts delayed start runnables and starts a repeating animator for the loading
 * text. Each stage fills four progress bars one at a time through `animateItemAt`, and
 * `ScanItemAnimatorListener` chains each finished bar to the next. After the last bar, the
 * listener uses `scanMode` to pick the next step: mode 1 posts `ScanRunnable`, and mode 2 moves on
 * to `showPhoneScanResult`, which sets mode 3. The `activeProgressBars`/`activeIcons` arrays and
 * the done flags are shared by all of these steps. The static accessors let helper classes reach
 * this state, and `finishScanWithResult` hands off to `CommonCleanActivity` and closes the
 * activity.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class VirusMainActivity extends BaseActivity {

    /**
     * Static accessors give listener and runnable classes the activity's fields and private
     * methods through a passed instance; each one reads or calls on that instance only.
     */
    public static String[] getDotsSuffixes(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.dotsSuffixes;
    }

    public static TextView getLoadingText(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.loadingText;
    }

    public static boolean isProtectDone(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.protectDone;
    }

    public static FrameLayout getPhoneResultFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.phoneResultFrame;
    }

    public static FrameLayout getPhoneScanningFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.phoneScanningFrame;
    }

    public static void showPrivacyResult(VirusMainActivity virusDetectionActivity) {
        virusDetectionActivity.showPrivacyScanResult();
    }

    public static Handler getMainHandler(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.mainHandler;
    }

    public static FrameLayout getPrivacyResultFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.privacyResultFrame;
    }

    public static boolean isPhoneDone(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.phoneDone;
    }

    public static boolean isAddressDone(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.addressDone;
    }

    public static FrameLayout getPrivacyScanningFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.privacyScanningFrame;
    }

    public static void showPhoneResult(VirusMainActivity virusDetectionActivity) {
        virusDetectionActivity.showPhoneScanResult();
    }

    public static boolean hasPendingItems(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.hasPendingItemsFlag();
    }

    public static FrameLayout getRiskScanningFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.riskScanningFrame;
    }

    public static FrameLayout getRiskResultFrame(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.riskResultFrame;
    }

    public static ValueAnimator getScanAnimator(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.scanAnimator;
    }

    public static RelativeLayout getFirstAnimLayout(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.firstAnimLayout;
    }

    public static void finishWithResult(VirusMainActivity virusDetectionActivity) {
        virusDetectionActivity.finishScanWithResult();
    }

    public static List getVirusItems(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.buildVirusItems();
    }

    public static TextView getAppCountText(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.appCountText;
    }

    public static ProgressBar getLeakLoadingProgress(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.leakLoadingProgress;
    }

    public static LinearLayout getPhoneWrapper(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.phoneWrapper;
    }

    public static void startCountAnimation(VirusMainActivity virusDetectionActivity) {
        virusDetectionActivity.startCountUp();
    }

    public static ImageView[] getActiveIcons(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.activeIcons;
    }


    public static int getScanMode(VirusMainActivity virusDetectionActivity) {
        return virusDetectionActivity.scanMode;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setPhoneDone(VirusMainActivity virusMainActivity, boolean val) {
        virusMainActivity.phoneDone = val;
        return val;
    }

    public static void startRotationFor(VirusMainActivity virusDetectionActivity, int duration) {
        virusDetectionActivity.startRotation(duration);
    }

    public static void showLoadingBar(VirusMainActivity virusDetectionActivity, ProgressBar bar, Context context) {
        virusDetectionActivity.showRotatingBarOn(bar, context);
    }

    public static void animateItem(VirusMainActivity virusDetectionActivity, int itemIndex, ViewGroup parentGroup) {
        virusDetectionActivity.animateItemAt(itemIndex, parentGroup);
    }

    /**
     * Posted 300 ms after `reportPvShow` starts; it runs `startRotation` with 5000 ms per cycle.
     */
    private class DelayedStartRunnable implements Runnable {
        public DelayedStartRunnable() {
        }

        @Override
        public void run() {
            VirusMainActivity.startRotationFor(VirusMainActivity.this, 5000);
        }
    }

    /**
     * Listens to one progress-bar animator per step, holding the step index, the pass/warn result
     * taken when the animator was built, and the group whose children are the step rows.
     */
    class ScanItemAnimatorListener extends AnimatorListenerAdapter {
        public int index;
        public final boolean success;
        public final ViewGroup group;

        public ScanItemAnimatorListener(int i, boolean z, ViewGroup viewGroup) {
            this.index = i;
            this.success = z;
            this.group = viewGroup;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // If the activity is already closing, nothing is shown and the step chain stops here.
            if (VirusMainActivity.this.isFinishing()) {
                return;
            }
            getActiveIcons(VirusMainActivity.this)[index].setVisibility(View.VISIBLE);
            // The `success` value comes from `isItemDone` at the moment `animateItemAt` built this
            // listener, so later flag changes do not change the icon.
            if (this.success) {
                getActiveIcons(VirusMainActivity.this)[index].setImageResource(R.drawable.virus_icon_white_complete);
            } else {
                getActiveIcons(VirusMainActivity.this)[index].setImageResource(R.drawable.virus_icon_scan_warn);
            }
            // Moves to the next step. With four icons, the end of step 3 gives i = 4, which is not
            // less than the length, so control falls through to the stage-end handling below.
            int i = index + 1;
            index = i;
            if (getActiveIcons(VirusMainActivity.this).length > i) {
                // The next step starts as soon as this bar finishes, while the previous row's
                // fade, chained after it in the same `AnimatorSet`, may still be running.
                VirusMainActivity.animateItem(VirusMainActivity.this, i, this.group);
                return;
            }
            int mode = VirusMainActivity.getScanMode(VirusMainActivity.this);
            // Mode 2 ends the privacy stage and mode 1 ends the first stage; any other mode, such
            // as 3, stops here without a follow-up.
            if (mode != 1) {
                if (mode != 2) {
                    return;
                }
                getPrivacyResultFrame(VirusMainActivity.this).setVisibility(View.VISIBLE);
                // If either the address or the phone flag is false, the result frame's children
                // are cleared and the large warning drawable is used in their place.
                if (!isAddressDone(VirusMainActivity.this) || !isPhoneDone(VirusMainActivity.this)) {
                    getPrivacyResultFrame(VirusMainActivity.this).removeAllViews();
                    getPrivacyResultFrame(VirusMainActivity.this).setBackground(
                            AppContext.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                }
                getPrivacyScanningFrame(VirusMainActivity.this).setVisibility(View.INVISIBLE);
                // Moves on to the final stage, which sets `scanMode` to 3, so a later stage end in
                // this listener returns early.
                VirusMainActivity.showPhoneResult(VirusMainActivity.this);
                return;
            }
            getPhoneResultFrame(VirusMainActivity.this).setVisibility(View.VISIBLE);
            // The first stage shows a warning in the result frame only when `protectDone` is
            // false, which is the same flag `isItemDone` checks for step 2 in mode 1.
            if (!isProtectDone(VirusMainActivity.this)) {
                getPhoneResultFrame(VirusMainActivity.this).removeAllViews();
                getPhoneResultFrame(VirusMainActivity.this).setBackground(
                        AppContext.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
            }
            getPhoneScanningFrame(VirusMainActivity.this).setVisibility(View.INVISIBLE);
            // Fades the result frame in over 500 ms, and `ScanRunnable` is posted with the same
            // 500 ms delay so it runs once the fade has finished.
            AnimUtils.animateAlpha(getPhoneResultFrame(VirusMainActivity.this), 0f, 1f, 500);
            VirusMainActivity.getMainHandler(VirusMainActivity.this)
                    .postDelayed(new ScanRunnable(this), 500);
        }
    }

    /**
     * Attached to the rotation animator; each time that animator repeats, `onAnimationRepeat`
     * flips `toggle`.
     */
    private class RepeatToggleListener implements Animator.AnimatorListener {
        public RepeatToggleListener() {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            VirusMainActivity.this.toggle = !VirusMainActivity.this.toggle;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    }

    private class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public UpdateListener() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
        }
    }


    public static final String TAG = "VirusMainActivity";
    public static final boolean DEBUG = false;
    /**
     * Length of one pass of `scanAnimator` through the values 0 to 3; the animator repeats without
     * end until `onDestroy` cancels it.
     */
    public static final long SCAN_DURATION_MS = 1000L;

    /**
     * Values for `scanMode`; `ScanItemAnimatorListener` and `isItemDone` branch on 1 and 2, and 3
     * is set once the final stage begins.
     */
    public static final int MODE_RISK = 1;
    public static final int MODE_PRIVACY = 2;
    public static final int MODE_PHONE_RESULT = 3;

    /**
     * Static, so its value outlives this instance. It is written from the background task in
     * `reportPvLeave` and read into the result summary, and stays 0 until that task has stored a
     * size.
     */
    public static int phonePackageCount;

    public TextView titleLabel;
    public BottomLottieView lottieSuccessView;
    public BottomLottieView firstLottieView;
    public RelativeLayout firstAnimLayout;
    public RelativeLayout rootLayout;
    public LinearLayout titleLayout;
    public LinearLayout textLayout;
    public TextView headerText;
    public TextView contentText;
    public LinearLayout phoneWrapper;
    public LinearLayout privacyLayout;
    public TextView detailText;
    public TextView loadingText;
    public TextView appCountText;
    public ProgressBar phoneProgress1;
    public ProgressBar phoneProgress2;
    public ProgressBar phoneProgress3;
    public ProgressBar phoneProgress4;
    public ProgressBar privacyProgress1;
    public ProgressBar privacyProgress2;
    public ProgressBar privacyProgress3;
    public ProgressBar privacyProgress4;
    public ImageView phoneIcon1;
    public ImageView phoneIcon2;
    public ImageView phoneIcon3;
    public ImageView phoneIcon4;
    public ImageView privacyIcon1;
    public ImageView privacyIcon2;
    public ImageView privacyIcon3;
    public ImageView privacyIcon4;
    public View pivotView;
    public ProgressBar leakLoadingProgress;
    public ProgressBar scanLoadingProgress;
    public ProgressBar virusLoadingProgress;
    public FrameLayout phoneScanningFrame;
    public FrameLayout privacyScanningFrame;
    public FrameLayout riskScanningFrame;
    public FrameLayout phoneResultFrame;
    public FrameLayout privacyResultFrame;
    public FrameLayout riskResultFrame;
    /**
     * Each pair of arrays is filled in `bindViews` in row order, so index k of the bars, the icons
     * and the parent group's children all refer to the same step.
     */
    public ProgressBar[] phoneProgressBars;
    public ImageView[] phoneIcons;
    public ProgressBar[] privacyProgressBars;
    public ImageView[] privacyIcons;
    /**
     * Starts out pointing at the phone arrays and is switched to the privacy arrays in
     * `showPrivacyScanResult`; `animateItemAt` and `ScanItemAnimatorListener` always read
     * whichever set is active.
     */
    public ProgressBar[] activeProgressBars;
    public ImageView[] activeIcons;
    public int scanMode = MODE_RISK;
    public ValueAnimator scanAnimator;
    public ValueAnimator loadingAnimator;
    public ValueAnimator rotationAnimator;
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread; `onDestroy`
     * clears everything queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public float pivotX = -1f;
    public float pivotY = -1f;
    /**
     * Three completion flags: `protectDone` and `addressDone` are loaded in `reportPvShow`, and
     * `phoneDone` is changed only through `setPhoneDone`. Together they drive the icons, the
     * warnings and `buildVirusItems`.
     */
    public boolean phoneDone = false;

    public boolean addressDone = false;
    public boolean protectDone = false;
    /**
     * Holds four entries, one for each value 0 to 3 produced by `scanAnimator`.
     */
    public String[] dotsSuffixes = {"", ".", "..", "..."};

    /**
     * Adds one item for each false flag, in the fixed order protect, paste, address. For example,
     * if only `protectDone` is true, the list holds PASTE then ADDRESS; if all three are true, the
     * list is empty.
     */
    private List<VirusItem> buildVirusItems() {
        List<VirusItem> list = new ArrayList<>();
        if (!protectDone) {
            VirusItem item = new VirusItem();
            item.setVirusTypeEnum(VirusTypeEnum.PROTECT);
            item.setTitle("\u3010\u5b89\u5168\u5efa\u8bae\u3011\u5f00\u542f\u5b9e\u65f6\u9632\u62a4");
            item.setContent("\u81ea\u52a8\u626b\u63cf\u65b0\u5b89\u88c5\u7684\u5e94\u7528\uff0c\u5b9e\u65f6\u62e6\u622a\u6076\u610f\u5e94\u7528");
            item.setDrawableId(R.drawable.virus_icon_open_protect_ic);
            list.add(item);
        }
        if (!phoneDone) {
            VirusItem item = new VirusItem();
            item.setVirusTypeEnum(VirusTypeEnum.PASTE);
            item.setTitle("\u3010\u9690\u79c1\u4fdd\u62a4\u3011\u526a\u8d34\u677f\u9690\u79c1\u4fdd\u62a4");
            item.setContent("\u6e05\u7a7a\u5e76\u52a0\u56fa\u526a\u8d34\u677f\u4fe1\u606f\uff0c\u9632\u6b62\u8d26\u53f7\u3001\u9a8c\u8bc1\u7801\u7b49\u9690\u79c1\u6cc4\u9732");
            item.setDrawableId(R.drawable.virus_icon_shear_plate_ic);
            list.add(item);
        }
        if (!addressDone) {
            VirusItem item = new VirusItem();
            item.setVirusTypeEnum(VirusTypeEnum.ADDRESS);
            item.setTitle("\u3010\u5b89\u5168\u5efa\u8bae\u3011\u4f18\u5316\u901a\u8baf\u5f55");
            item.setContent("\u4f18\u5316\u901a\u8baf\u5f55\u5b58\u50a8\u7ed3\u6784\uff0c\u9632\u6b62\u901a\u8baf\u5f55\u4fe1\u606f\u6cc4\u9732");
            item.setDrawableId(R.drawable.virus_icon_address_book_ic);
            list.add(item);
        }
        return list;
    }

    // Whether the scan step at the given index counts as completed in the current mode.
    private boolean isItemDone(int itemIndex) {
        // Any mode or index not listed counts as done. In mode 1 only step 2 can warn; in mode 2
        // steps 0 and 2 can warn; in mode 3 every step passes.
        int mode = scanMode;
        if (mode == MODE_RISK) {
            switch (itemIndex) {
                case 2:
                    return protectDone;
            }
        } else if (mode == MODE_PRIVACY) {
            switch (itemIndex) {
                case 0:
                    return addressDone;
                case 2:
                    return phoneDone;
            }
        }
        return true;
    }

    private void startRotation(int duration) {
        // Runs linearly from 0 to 211 over `duration` ms and repeats 536870911 times; each repeat
        // flips `toggle` through `repeatListener`.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 211f);
        animator.setInterpolator(new LinearInterpolator());
        this.rotationAnimator = animator;
        this.rotationAnimator.setDuration(duration);
        // Uses the listener objects held in fields. Their initializers run before `onCreate`, so
        // they are set by the time this runs.
        this.rotationAnimator.addUpdateListener(this.updateListener);
        this.rotationAnimator.addListener(this.repeatListener);
        this.rotationAnimator.setRepeatCount(536870911);
        this.rotationAnimator.start();
    }

    private void showPhoneScanResult() {
        // Hides both step lists, so this final stage runs no per-item bars. It resets the
        // percentage count, spins its own loading bar and shows an ad.
        privacyLayout.setVisibility(View.GONE);
        phoneWrapper.setVisibility(View.GONE);
        scanMode = MODE_PHONE_RESULT;
        detailText.setText(getString(R.string.virus_phone_app_title));
        startCountUp();
        showRotatingBarOn(virusLoadingProgress, this);
        showAd();
    }

    private void showExitDialog() {
        // Back presses end up here; the callback gets both the activity and the dialog, so it can
        // dismiss the dialog or act on the activity.
        RetainDialog dialog = new RetainDialog(this,
                "正在努力扫描手机隐患，是否继续？", "继续扫描", "下次再来");
        dialog.setCallback(new PrivacyExitCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    private void showPrivacyScanResult() {
        // The active arrays must be switched before `animateItemAt(0, ...)` runs, because that
        // method reads them. If they were switched later, step 0 would fill the phone bar while
        // fading a privacy row.
        activeProgressBars = privacyProgressBars;
        activeIcons = privacyIcons;
        privacyLayout.setVisibility(View.VISIBLE);
        phoneWrapper.setVisibility(View.GONE);
        // Sets mode 2 so that, when the last privacy bar ends, the listener shows the privacy
        // result and moves on to the phone stage.
        scanMode = MODE_PRIVACY;
        detailText.setText(getString(R.string.virus_privacy_title));
        startCountUp();
        showRotatingBarOn(scanLoadingProgress, this);
        animateItemAt(0, privacyLayout);
        loadPrivacyAd();
    }

    private void showRotatingBarOn(ProgressBar bar, Context context) {
        bar.setVisibility(View.VISIBLE);
        // Loads the rotation animation with the application context, then replaces its
        // interpolator with a linear one so the spin speed stays constant.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.rotate_loading);
        animation.setInterpolator(new LinearInterpolator());
        bar.startAnimation(animation);
    }

    /**
     * Resets the label to "0%" and counts from 0 to 100 over 3000 ms at a steady rate. Both
     * listeners receive the activity, so they can update its views.
     */
    private void startCountUp() {
        if (isFinishing()) {
            return;
        }
        appCountText.setText("0%");
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new ScanAnimatorListener(this));
        animator.addUpdateListener(new PercentUpdateListener(this));
        animator.start();
    }

    private void loadPrivacyAd() {
        // Chooses a placement from code 9 and the open type; if no config or no loader comes back,
        // nothing is loaded.
        String adType = AdTypeCodes.selectPlacement(9, getOpenType());
        AdConfig config = AdProviderRegistry.getSource(adType).getConfig(adType);
        if (config != null) {
            AdLoader loader = ActionHandlerFactory.create(config.adType, config.slotId, config.adId);
            if (loader != null) {
                loader.load(adType, this, null);
            }
        }
    }

    /**
     * True when any of the three flags is still false, which matches the cases where
     * `buildVirusItems` returns a non-empty list.
     */
    private boolean hasPendingItemsFlag() {
        if (!addressDone) {
            return true;
        }
        if (!protectDone) {
            return true;
        }
        return !phoneDone;
    }

    private void showAd() {
        // The last argument is 40 when the open type is 1 and 10 otherwise.
        AdRequestBuilder.with(AppContext.getContext())
                .showAd(AdTypeCodes.selectFallbackPlacement(9, getOpenType()), this, null,
                        getOpenType() == 1 ? 40 : 10);
    }

    private void scheduleStartAnimation() {
        // Runs 200 ms after the rotation runnable posted in `reportPvShow`, on the same handler,
        // so `onDestroy` can cancel it.
        mainHandler.postDelayed(new StartScanRunnable(this), 500);
    }

    private void bindViews() {
        phoneWrapper = findViewById(R.id.ll_wrapper);
        detailText = findViewById(R.id.tv_virus_detail);
        phoneIcon1 = findViewById(R.id.iv_complete_1);
        phoneProgress1 = findViewById(R.id.line_process1);
        phoneIcon2 = findViewById(R.id.iv_complete_2);
        phoneProgress2 = findViewById(R.id.line_process2);
        phoneIcon3 = findViewById(R.id.iv_complete_3);
        phoneProgress3 = findViewById(R.id.line_process3);
        phoneIcon4 = findViewById(R.id.iv_complete_4);
        phoneProgress4 = findViewById(R.id.line_process4);
        // Array order must match the order of the rows in the layout, because `animateItemAt`
        // fades `getChildAt(itemIndex)` of the parent for the bar at that same index.
        phoneProgressBars = new ProgressBar[]{phoneProgress1, phoneProgress2, phoneProgress3, phoneProgress4};
        phoneIcons = new ImageView[]{phoneIcon1, phoneIcon2, phoneIcon3, phoneIcon4};
        privacyLayout = findViewById(R.id.ll_privacy_view);
        privacyIcon1 = findViewById(R.id.iv_complete_privacy_1);
        privacyProgress1 = findViewById(R.id.line_privacy_process1);
        privacyIcon2 = findViewById(R.id.iv_complete_privacy_2);
        privacyProgress2 = findViewById(R.id.line_privacy_process2);
        privacyIcon3 = findViewById(R.id.iv_complete_privacy_3);
        privacyProgress3 = findViewById(R.id.line_privacy_process3);
        privacyIcon4 = findViewById(R.id.iv_complete_privacy_4);
        privacyProgress4 = findViewById(R.id.line_privacy_process4);
        privacyProgressBars = new ProgressBar[]{privacyProgress1, privacyProgress2, privacyProgress3, privacyProgress4};
        privacyIcons = new ImageView[]{privacyIcon1, privacyIcon2, privacyIcon3, privacyIcon4};
        // The phone arrays are active by default, so the first stage animates the phone rows.
        activeProgressBars = phoneProgressBars;
        activeIcons = phoneIcons;
        phoneResultFrame = findViewById(R.id.fl_phone_scan_result);
        privacyResultFrame = findViewById(R.id.fl_privacy_scan_result);
        riskResultFrame = findViewById(R.id.fl_virus_risk_result);
        phoneScanningFrame = findViewById(R.id.fl_phone_scan_ing);
        privacyScanningFrame = findViewById(R.id.fl_privacy_scan_ing);
        riskScanningFrame = findViewById(R.id.fl_virus_risk_ing);
        leakLoadingProgress = findViewById(R.id.progress_leak_oval_loading);
        scanLoadingProgress = findViewById(R.id.progress_oval_loading);
        virusLoadingProgress = findViewById(R.id.progress_virus_oval_loading);
    }

    private void reportPvShow() {
        // Runs the paste check, loads both flags, queues the delayed starts, counts packages in
        // the background, fires the analytics calls and sets the title. The flags are read here,
        // before the queued runnables can reach `isItemDone` or `buildVirusItems`.
        reportPvDestroy();
        protectDone = MmkvSettings.getBoolean("virus_protect", false);
        addressDone = MmkvSettings.getBoolean("virus_address", false);
        mainHandler.postDelayed(new DelayedStartRunnable(), 300);
        scheduleStartAnimation();
        reportPvLeave();
        AnalyticsHelper.getInstance().fetchData(list -> {
        });
        AnalyticsHelper.getInstance().reportEvent();
        titleLabel.setText(getString(R.string.virus_title));
        // Built only once per instance, so calling this again restarts the same animator rather
        // than adding another listener; a repeat count of -1 makes it repeat without end.
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofInt(0, 3).setDuration(SCAN_DURATION_MS);
            scanAnimator.setRepeatCount(-1);
            scanAnimator.addUpdateListener(new TextCycleUpdateListener(this));
        }
        scanAnimator.start();
    }

    private void reportPvLeave() {
        // Counts installed packages off the UI thread. If the list comes back null, the static
        // count keeps its earlier value.
        ImageLoader.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> list = AppContext.getInstalledPackages(true);
                if (list != null) {
                    phonePackageCount = list.size();
                }
            }
        });
    }

    private void reportPvDestroy() {
        // Posting to the decor view defers the check to a later pass of the UI thread's message
        // queue, after `onCreate` returns.
        getWindow().getDecorView().post(new PasteCheckRunnable(this));
    }

    private void finishScanWithResult() {
        // The splash ad uses placement code 31 and is requested before the finishing check, so it
        // is asked for even while the activity is closing.
        ActivityAdHelper.showSplashAd(this,
                AdTypeCodes.selectPlacement(31, getOpenType()));
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            // Records the current time under the cool-down key before navigating, so later screens
            // can read when this scan finished.
            PrefsHelper.putLong("key_last_cool_down_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
            bundle.putString("common_clean_arg_title", getString(R.string.virus_result_summary));
            // The summary is formatted with `phonePackageCount`, which is 0 if the background
            // count has not finished yet.
            bundle.putString("common_clean_arg_summary", getString(R.string.virus_result_title, phonePackageCount));
            bundle.putInt("key_module_type", 9);
            bundle.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.companion.navigate(bundle, getPageName(), getRootFromSource());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Views must be found before `reportPvShow`, which writes to `titleLabel` and starts work
        // that uses the bound views and arrays.
        setContentView(R.layout.activity_virus_main_new);

        titleLabel = findViewById(R.id.tv_title);
        lottieSuccessView = findViewById(R.id.lottie_anim_virus_success);
        rootLayout = findViewById(R.id.rl_virus_root);
        textLayout = findViewById(R.id.layout_virus_text_ll);
        headerText = findViewById(R.id.layout_virus_text_title);
        contentText = findViewById(R.id.layout_virus_text_content);
        loadingText = findViewById(R.id.tv_virus_loading);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_virus_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        firstLottieView = findViewById(R.id.lottie_anim);
        bindViews();
        findViewById(R.id.title_layout).setOnClickListener(new BackPressClickListener(this));
        reportPvShow();
        firstLottieView.start();
    }

    @Override
    public void onDestroy() {
        // Cancels the animators, releases the success animation and clears the handler queue, so
        // no queued step or runnable reaches the views after destroy.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        BottomLottieView bottomLottieView = lottieSuccessView;
        if (bottomLottieView != null) {
            bottomLottieView.release();
        }
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ValueAnimator scanAnimator = this.scanAnimator;
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        AnimUtils.cancelAll();
        super.onDestroy();
    }

    public ValueAnimator.AnimatorUpdateListener updateListener = new UpdateListener();
    public Animator.AnimatorListener repeatListener = new RepeatToggleListener();
    public boolean toggle = false;

    private void animateItemAt(int itemIndex, ViewGroup parentGroup) {
        // Fills the step's bar from 0 to 100 over 800 ms, then fades that step's row from opaque
        // to clear over 400 ms. `play(...).before(...)` runs the two in sequence. For example,
        // with `itemIndex` 1 in mode 2, `privacyProgress2` fills, then child 1 of `privacyLayout`
        // fades.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
                activeProgressBars[itemIndex], "progress", 0, 100);
        // Step completion is fixed here through `isItemDone`, using the mode and flags as they are
        // when the step starts.
        progressAnimator.addListener(new ScanItemAnimatorListener(
                itemIndex, isItemDone(itemIndex), parentGroup));
        progressAnimator.setDuration(800L);

        View child = parentGroup.getChildAt(itemIndex);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                child, View.ALPHA, 1f, 0f);
        alphaAnimator.setDuration(400L);
        alphaAnimator.addListener(new SlideOutAnimListener(itemIndex, child, parentGroup));

        AnimatorSet set = new AnimatorSet();
        set.play(progressAnimator).before(alphaAnimator);
        set.start();
    }

    @Override
    public String getPageName() {
        // Passed to `CommonCleanActivity` as the source page name during navigation.
        return "virus_main_page";
    }
}
