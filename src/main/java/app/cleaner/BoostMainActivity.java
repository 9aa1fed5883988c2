/*
 * Runs the memory boost screen, which picks a random 10–30 percent figure, plays a rocket
 * animation, kills the processes of a scanned app list and shows ads along the way. The process
 * list comes from BoostManager if it already holds one. When it returns null, the list comes from
 * a ScanManager scan and also from a load delayed by 1.5 s. The started flag lets only the first
 * startBoost call run. Each timed step is a runnable posted to one main-thread handler, and
 * onDestroy cancels the animations and removes every pending post so no step touches views after
 * teardown.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;
import java.util.Random;

@Route(path = "/boost/boost")
public class BoostMainActivity extends BaseActivity {
    public static final String TAG2 = "BoostMainActivity";
    public static final boolean DEBUG2 = false;

    public CenterMemoryView centerMemoryView;
    public TextView appNameText;
    public RollingNumberTextView allAppAmountText;
    public TextView runningAppText;
    public RollingNumberTextView memoryPercentText;
    public ImageView bottomCloudImage;
    public ImageView airImage;
    public ImageView endGasImage;
    public ImageView smokeImage;
    public RelativeLayout rocketLayout;
    public Banner bannerView;
    public AnimatorSet animatorSet;
    /**
     * Total memory from SizeUtil; RocketLaunchRunnable passes it through pxToDp to get the
     * rocket's starting offset.
     */
    public int memoryTotal;
    public BannerImageAdapter bannerAdapter;
    public boolean isKilling = false;
    /**
     * The list given to the first startBoost call; the banner shows it and killAppsInList works
     * through it.
     */
    public List<ScanItem2> processList;
    public LinearLayout killAppLayout;
    public RelativeLayout runningAppAmountLayout;
    public CountTextView runningAppAmountText;
    public RelativeLayout killAppAmountLayout;
    public CountTextView killAppAmountText;
    public FallingView fallView;
    public RelativeLayout memorySuccessLayout;
    /**
     * Size of processList, used as the target of both number counters; zero takes the short
     * three-second path.
     */
    public int killCount;
    /**
     * Main-looper handler that carries every delayed step of the boost sequence.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Random value from 10 to 30, shown as the memory percent and saved to MMKV.
     */
    public long randomPercent;
    public RelativeLayout rootLayout;
    public BottomLottieView successAnimView;
    public ValueAnimator countAnimator;
    public TranslateAnimation rocketEndAnimation;
    public TranslateAnimation rocketAnimation;
    /**
     * Guard so startBoost runs once even when both the scan and the delayed load deliver a list.
     */
    public boolean started;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_main);
        // Views must be bound first, because initBoostData and the runnables it schedules write to
        // these fields.
        bindViews();
        initBoostData();
        showAdPlacement();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimUtils.cancelAll();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (rocketAnimation != null) {
            rocketAnimation.cancel();
            rocketAnimation = null;
        }
        if (rocketEndAnimation != null) {
            rocketEndAnimation.cancel();
            rocketEndAnimation = null;
        }

        if (successAnimView != null) {
            successAnimView.cancelAnimation();
        }
        if (countAnimator != null) {
            countAnimator.removeAllListeners();
            countAnimator.cancel();

        }
        // Passing null removes all pending runnables and messages, so timed steps such as
        // BoostDoneRunnable never run after destroy.
        handler.removeCallbacksAndMessages(null);
        bannerView.destroy();
        centerMemoryView.stop();


    }

    @Override
    public String getPageName() {
        return "boost_main_page";
    }


    private void setupBanner(List<ScanItem2> processList) {
        bannerAdapter = new BannerImageAdapter(processList);

        // Rotating the banner by 90 degrees makes its horizontal page changes appear as vertical
        // scrolling.
        bannerView.setRotation(90);
        // Pages change every 700 ms with a 300 ms scroll; the alpha transformer fades pages, and
        // touch input is off so only the timer moves it.
        bannerView.setAdapter(bannerAdapter)
                .setLoopTime(700)
                .setScrollTime(300)
                .addPageTransformer(new AlphaPageTransformer(0))
                .setUserInputEnabled(false);

    }


    private void initBoostData() {
        // 随机一个数字
        randomPercent = randomInt(10, 30);

        // For example, a value of 17 shows as "17%" and 17 is stored under the
        // "virus_boost_ram_space" key.
        memoryPercentText.setText(randomPercent + "%");
        MmkvSettings.putInt("virus_boost_ram_space", (int) randomPercent);
        memoryTotal = SizeUtil.getTotalMemory();
        // 雪花飞舞的动画
        startFallAnimation();
        // 火箭升空
        handler.postDelayed(new RocketLaunchRunnable(), 300);

        // A non-null list from BoostManager starts the boost at once, and no scan runs.
        List<ScanItem2> processList = BoostManager.getInstance().getProcessList();
        if (null != processList) {
            startBoost(processList);
        } else {
            final ScanManager presenter = ServiceLocator.get(ScanManager.class);
            // The delayed load is scheduled whether or not a ScanManager is found, so startBoost
            // still gets a list without a scan.
            loadAppsDelayed();

            if (null != presenter) {

                presenter.setScanListener(new ScanResultCallback(this, presenter));
                presenter.startScan();
            }

        }

    }

    /**
     * Calls AppContext.killProcess on each package name in the stored list; a null or empty list
     * does nothing.
     */
    private void killAppsInList() {
        if (processList != null && processList.size() > 0) {
            for (ScanItem2 item : processList) {
                AppContext.killProcess(item.getPackageName(), 0);
            }
        }


    }

    private void bindViews() {
        TextView headTitleText = findViewById(R.id.tv_title);
        headTitleText.setText(getString(R.string.boost_title));
        // Tapping the title bar is handled by TitleClickListener2, which gets this activity.
        findViewById(R.id.title_layout).setOnClickListener(new TitleClickListener2(this));

        fallView = findViewById(R.id.fall_view);


        runningAppText = findViewById(R.id.tv_running_app);
        memorySuccessLayout = findViewById(R.id.rl_memory_success);
        memoryPercentText = findViewById(R.id.tv_memory_percent);
        runningAppAmountLayout = findViewById(R.id.rl_running_app_amount);
        runningAppAmountText = findViewById(R.id.tv_running_app_amount);
        runningAppAmountText = findViewById(R.id.tv_running_app_amount);
        killAppAmountLayout = findViewById(R.id.rl_kill_app_amount);
        killAppAmountText = findViewById(R.id.tv_kill_app_amount);
        allAppAmountText = findViewById(R.id.tv_all_app_amount);
        killAppLayout = findViewById(R.id.ll_kill_app);
        killAppLayout = findViewById(R.id.ll_kill_app);
        appNameText = findViewById(R.id.tv_app_name);
        bannerView = findViewById(R.id.banner_app);
        rocketLayout = findViewById(R.id.rl_rocket);
        endGasImage = findViewById(R.id.img_end_gas);
        smokeImage = findViewById(R.id.img_smoke);
        airImage = findViewById(R.id.img_air);
        bottomCloudImage = findViewById(R.id.img_bottom_cloud);
        centerMemoryView = findViewById(R.id.fl_center_memory);
        rootLayout = findViewById(R.id.rl_boost_root);
        successAnimView = findViewById(R.id.lottie_anim_opt_success);
    }

    /**
     * After 1500 ms, takes scan items from BatteryLevelProvider, loads an icon for each package,
     * and passes the list to startBoost. If a boost has already started, only the icons get
     * loaded.
     */
    private void loadAppsDelayed() {
        handler.postDelayed(() -> {
            List<ScanItem2> processList = BatteryLevelProvider.getScanItems();
            for (ScanItem2 item : processList) {
                String pkg = item.getPackageName();
                Drawable icon = AppContext.loadIcon(AppContext.getContext(), pkg);
                item.setIcon(icon);
            }
            startBoost(processList);

        }, 1500);
    }

    /**
     * Picks a placement from code 1 and the open type, then loads an ad for it. It stops quietly
     * when there is no config for the placement or no loader for the ad type.
     */
    private void showAdPlacement() {

        String placement = AdTypeCodes.selectPlacement(1, getOpenType());
        AdConfig2 adConfig = AdProviderRegistry.getSource(placement).getAdConfig(placement);
        if (null == adConfig) return;

        AdLoader2 adLoader = ActionHandlerFactory.create(adConfig.adType, adConfig.slotId, adConfig.adId);
        if (null == adLoader) return;
        adLoader.load(placement, this, null);


    }

    /**
     * Called from StartKillingRunnable; loads the fallback placement for code 1 through the shared
     * AdLoader.
     */
    private void openResultPage() {
        AdLoader.get(AppContext.getContext()).load(AdTypeCodes.selectFallbackPlacement(1, getOpenType()), this, null);

    }

    /**
     * Back does not close the screen. It shows a dialog asking whether to continue the boost, and
     * RetainDialogCallback handles the choice.
     */
    private void showExitConfirm() {
        RetainDialog dialog = new RetainDialog(this, "正在努力加速手机内存，是否继续？", "继续加速", "下次再来");

        dialog.setCallback(new RetainDialogCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    /**
     * Builds the airflow particle effect from the rocket airflow drawable with a count of 160. The
     * view stays invisible until StartKillingRunnable shows it.
     */
    private void startFallAnimation() {
        FallingBitmap fallingBitmap = new FallingBitmap.Builder(getResources().getDrawable(R.drawable.boost_icon_rocket_airflow))
                .setCountAndRandom(160, false)
                .resizeScaled(DensityUtils.dpToPx(6), DensityUtils.dpToPx(150), false)
                .setMotion(0, true, true)
                .build();
        fallView.addParticles(fallingBitmap, 28);
        fallView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * Returns a value from min to max, both included. With min 10 and max 30, maxRand is 21, so
     * nextInt yields 0–20 and the result is 10–30.
     */
    private int randomInt(int min, int max) {
        Random rand = new Random();
        int maxRand = max - min + 1;
        // If max is below min, the range width falls back to min; for example, (5, 3) gives 5–9.
        // If min is also zero or less, nextInt throws.
        if (maxRand <= 0) {
            maxRand = min;
        }
        return rand.nextInt(maxRand) + min;
    }

    void startBoost(List<ScanItem2> processList) {

        // 先判断一下是否正在加速
        if (started) return;
        started = true;
        // 存起来，用于后续处理显示在banner中
        this.processList = processList;
        // The list must be non-null here, because its size is read right away.
        killCount = processList.size();

        // 判断一下是否命中加速
        if (killCount > 0) {
            setupBanner(processList);

            // Timeline for a non-empty list: running-app count at 1.5 s, killing and banner at 3.2
            // s, rocket exit at 8 s.
            handler.postDelayed(new RunningAppsRunnable(), 1500);

            handler.postDelayed(new StartKillingRunnable(), 3200);
            // 大约8秒执行完成
            handler.postDelayed(new BoostDoneRunnable(), 8000);
        } else {
            // 大约3秒执行完成
            handler.postDelayed(new BoostDoneRunnable(), 3000);
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto scrolling while the screen is not visible.
        bannerView.stop();
    }

    /**
     * Last step of the boost: moves the rocket up by 425 over 500 ms at a linear rate and marks
     * the state as boosted.
     */
    public class BoostDoneRunnable implements Runnable {
        @Override
        public void run() {
            rocketAnimation = AnimUtils.createTranslateAnimation(rocketLayout, 500, 0, 0, 0, -425, new LinearInterpolator());
            // 正在加速状态改为已加速状态
            runningAppText.setText("已加速");
            rocketAnimation.setAnimationListener(new BoostDoneAnimationListener());

        }

        public class BoostDoneAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the rocket has left. It shows the splash ad for placement 31, swaps
                // the kill-phase views back to the memory view with 300 ms fades, and posts
                // BoostDoneEndRunnable after those fades finish.
                ActivityAdHelper.showSplashAd(BoostMainActivity.this, AdTypeCodes.selectPlacement(31, getOpenType()));
                // 停止loading效果
                centerMemoryView.stop();
                rocketLayout.setVisibility(View.INVISIBLE);

                AnimUtils.fade(runningAppText, 1.0f, 0.0f, 300);
                AnimUtils.fade(killAppLayout, 1.0f, 0.0f, 300);
                AnimUtils.fade(fallView, 1.0f, 0.0f, 300);
                AnimUtils.fade(killAppAmountLayout, 1.0f, 0.0f, 300);

                AnimUtils.fade(centerMemoryView, 0.0f, 1.0f, 300);

                handler.postDelayed(new BoostDoneEndRunnable(BoostMainActivity.this), 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        }
    }

    /**
     * Posted 300 ms after start. It slides the bottom cloud from 140 to 0 and drops the rocket in
     * from an offset derived from memoryTotal, both over 500 ms.
     */
    public class RocketLaunchRunnable implements Runnable {
        @Override
        public void run() {
            bottomCloudImage.setVisibility(View.VISIBLE);
            animatorSet = AnimUtils.createSlideAnimation(bottomCloudImage, 500, 140, 0);
            animatorSet.addListener(new HideRocketListener());
            rocketLayout.setVisibility(View.VISIBLE);
            rocketAnimation = AnimUtils.createTranslateAnimation(rocketLayout, 500, 0, 0,
                    DensityUtils.pxToDp(memoryTotal) - 214,
                    0, new DecelerateInterpolator());
            rocketAnimation.setAnimationListener(new RocketEndListener());
        }

        /**
         * When the rocket lands, the smoke fades out and the center memory view starts its loading
         * effect.
         */
        public class RocketEndListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimUtils.fade(smokeImage, 1.0f, 0, 500);
                centerMemoryView.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Despite its name, this listener hides the bottom cloud, not the rocket, when the cloud's
         * slide animation ends.
         */
        public class HideRocketListener implements Animator.AnimatorListener {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomCloudImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }
    }

    /**
     * Posted 3.2 s after startBoost with a non-empty list. It kills the listed processes, starts
     * the banner, and swaps the memory view and running count for the kill-phase views.
     */
    public class StartKillingRunnable implements Runnable {
        @Override
        public void run() {
            // 正在杀进程
            isKilling = true;
            killAppsInList();
            // 开始banner滚动，循环
            bannerView.start();

            // 进入正在关闭app阶段
            runningAppText.setText(R.string.boosting_killing_app);

            AnimUtils.fade(centerMemoryView, 1.0f, 0, 300);
            AnimUtils.fade(runningAppAmountLayout, 1.0f, 0, 300);
            // 底部显示杀了多少进程
            AnimUtils.fade(killAppAmountLayout, 0, 1.0f, 500);
            AnimUtils.fade(killAppLayout, 0, 1.0f, 500);
            AnimUtils.fade(airImage, 0, 1.0f, 500);

            // The total shows killCount while killAppAmountText counts from 1 up to the same value
            // over 4 s with "/" appended; for 12 apps, the counter goes from 1 to 12.
            allAppAmountText.setText(String.valueOf(killCount));
            killAppAmountText.setDuration(4000);
            killAppAmountText.animateNumber("1", String.valueOf(killCount));
            killAppAmountText.setPostfixString("/");
            // 火箭抖动
            rocketEndAnimation = AnimUtils.createShakeAnimation(rocketLayout, 50, -2, 2, 0, 0, new AccelerateInterpolator());

            //开始火箭尾部飞雪
            fallView.setVisibility(View.VISIBLE);
            // Starts loading the fallback ad while the kill phase plays.
            openResultPage();

        }
    }

    /**
     * Posted 1.5 s after startBoost. It fades in the running-app label and counter, which climbs
     * from 1 to killCount over 1.5 s.
     */
    public class RunningAppsRunnable implements Runnable {
        @Override
        public void run() {
            // 上部显示正在运行app
            AnimUtils.fade(runningAppText, 0, 1.0f, 500);
            AnimUtils.fade(runningAppAmountLayout, 0, 1.0f, 500);
            // 进入正在扫描程序阶段
            runningAppText.setText(R.string.boosting_running_app);
            // 控制总app数量计数器的时间（模拟数值变化的时间）
            runningAppAmountText.setDuration(1500);
            runningAppAmountText.animateNumber("1", String.valueOf(killCount));

        }
    }
}
