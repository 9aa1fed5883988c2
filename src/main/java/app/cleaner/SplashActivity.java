/*
 * Decides what follows launch. Without consent it starts the retention helper and routes to the
 * agreement screen. With consent it arms a seven-second fallback to home, then shows a cached ad
 * that can still show, or loads a new one. The load callback either shows the ad or leaves, and
 * the ad callback leaves whenever the ad ends, so every path meets in leaveFor. There the leaving
 * flag lets the first route win and cancels the fallback, while showAd refuses once leaving and
 * onDestroy clears the timer and destroys any shown ad.
 */
package app.cleaner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The launch screen. Before the user agreed to the privacy policy it hands over to the consent
 * screen; afterwards it shows the splash ad, if one comes, and then opens the home screen.
 */
@Route(path = "/user/splash")
public final class SplashActivity extends BaseActivity {
    /** The splash ad position (native render units, enabled under "sp_e" in AdControlConfig). */
    public static final String AD_POSITION = AdUnitIds.RenderUnits.RENDER_50001;
    /** Longest wait for the ad to come, as long as the ad request's own time-out. */
    public static final long AD_WAIT_MILLIS = 7000L;

    /**
     * Main-looper handler that carries only the fallback timer; leaveFor and onDestroy clear every
     * message on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once an ad reaches showAd. While it is non-null the fallback timer does nothing, so a
     * shown ad keeps the screen until its own callback fires, and onDestroy destroys it.
     */
    public AbstractWrapperAd shownAd;
    /**
     * True after the first leaveFor. It stops a second navigation, for example the timer firing
     * after a load failure has already routed home.
     */
    public boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Recorded before the consent check, so both paths set it.
        RetainUserHelper.getInstance().setFirstShowTime(System.currentTimeMillis());
        reportShow();
        if (!AppConfig.isAgreed()) {
            RetainUserHelper.getInstance().startRetain(getApplicationContext());
            leaveFor("/user/agree");
            return;
        }
        // Fallback: if no ad has been shown seven seconds from here, the home screen opens. Once
        // an ad is shown the timer does nothing, even if the ad is slow to close.
        handler.postDelayed(() -> {
            if (shownAd == null) {
                leaveFor("/home/main");
            }
        }, AD_WAIT_MILLIS);
        Object cached = AdCache.getInstance().get(AD_POSITION);
        // A cached ad is used only while it still reports that it can show; otherwise a new load
        // starts.
        if (cached instanceof NativeSplashAd && ((NativeSplashAd) cached).canShow()) {
            showAd((NativeSplashAd) cached);
        } else {
            loadAd();
        }
    }

    /**
     * Loads the position's unit: a splash unit through SplashAdLoader, a native one into the
     * splash's own layout. With ads off (VIP), the position switched off or no config the home screen opens at once.
     */
    private void loadAd() {
        AdConfig config = AdProviderRegistry.getSource(AD_POSITION).getConfig(AD_POSITION);
        if (config == null || !config.enabled || !AdManager.getInstance().isAdEnabled()) {
            leaveFor("/home/main");
            return;
        }
        WrapperUnitAd unit = ActionHandlerFactory.unitOf(config.adType, AD_POSITION, config.adId);
        // A splash-type unit goes through SplashAdLoader; any other slot type is loaded with
        // NativeAdLoader.
        if (unit.adType == AdSlotType.SPLASH) {
            new SplashAdLoader(unit).loadSplashAd(AD_POSITION, this, new SplashLoadCallback());
        } else {
            new NativeAdLoader(unit, true).load(AD_POSITION, this, new SplashLoadCallback());
        }
    }

    /** Time from the start of the app to this screen, when the app recorded its start. */
    private void reportShow() {
        long start = SplashTimeHolder.lastTime;
        // A start of zero or less means none was recorded, so the show event is sent without a
        // duration.
        if (start > 0L) {
            Stats.getInstance().reportWithDuration(getPageName(), getFromSource(), getRootFromSource(), "show",
                    System.currentTimeMillis() - start);
        } else {
            Stats.getInstance().report(getPageName(), getFromSource(), getRootFromSource(), "show");
        }
    }

    public void showAd(AbstractWrapperAd ad) {
        // An ad that arrives after leaving began, or while finishing, is neither shown nor stored.
        if (leaving || isFinishing()) {
            return;
        }
        shownAd = ad;
        // The ad renders into splash_ad_container, and all its end callbacks route to home.
        ad.showAd(this, (ViewGroup) findViewById(R.id.splash_ad_container), new SplashAdCallback());
    }

    public void leaveFor(String path) {
        // Only the first call navigates; later calls from the timer or the ad callbacks return
        // here.
        if (leaving) {
            return;
        }
        leaving = true;
        // Cancels the fallback so it neither runs nor keeps this activity referenced after
        // leaving.
        handler.removeCallbacksAndMessages(null);
        // The target receives this page as its source, together with the root source.
        ActivityStarter.startActivity(this, BaseActivity.buildFromSourceBundle(getPageName(), getRootFromSource()), path);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the timer when the activity is destroyed without going through leaveFor.
        handler.removeCallbacksAndMessages(null);
        // Only an ad that reached showAd is destroyed; a cached ad that was never shown is left
        // alone.
        if (shownAd != null) {
            shownAd.destroy();
        }
    }

    @Override
    public String getPageName() {
        return PageIds.SPLASH_PAGE;
    }

    /** A loaded ad is shown; without one the home screen opens. */
    public final class SplashLoadCallback implements AdLoadCallback {
        @Override
        public void onAdLoaded(AbstractWrapperAd ad) {
            showAd(ad);
        }

        @Override
        public void onAdFailed(AdError error) {
            leaveFor("/home/main");
        }
    }

    /** Whichever way the ad ends, the home screen opens. */
    public final class SplashAdCallback implements AdCallback2 {
        @Override
        public void onAdClosed() {
            leaveFor("/home/main");
        }

        @Override
        public void onAdClose() {
            leaveFor("/home/main");
        }

        @Override
        public void onDismissed() {
            leaveFor("/home/main");
        }

        @Override
        public void onFailed() {
            leaveFor("/home/main");
        }
    }
}
