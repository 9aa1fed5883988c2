/*
 * Reward ad wrapper over BaseAd that tracks loaded, showing and destroyed flags. It reports errors
 * through an AdReporter and an optional AdListener2. showAd first checks the AdManager global
 * switch. It then either replays onAdLoaded for an earlier load, or marks itself loaded, stamps
 * loadTime and calls AdLoader4.loadAd. isExpired measures time since that stamp against a
 * 45-minute limit, and destroy clears both listeners so later callbacks reach no one.
 */
package app.cleaner;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 聚合广告-激励广告
 */
public class GroMoreRewardAd extends BaseAd {
    public static final boolean DEBUG = false;
    public static final String TAG = "Vib.GroMoreReward";
    public AdListener2 adListener;
    public volatile boolean destroyed;
    public String ecpm = "-1";
    public Activity activity;
    public AdReporter reporter;
    public AdCallback rewardListener;
    public String rewardSource = "none";
    public volatile boolean showing;
    public volatile boolean loaded;

    /**
     * 45 minutes in milliseconds: 45 × 60 × 1000 = 2,700,000.
     */
    public static final long EXPIRY_MS = 45L * 60 * 1000;
    /**
     * Set from SystemClock.elapsedRealtime in showAd and 0 until then.
     */
    public long loadTime;

    /** 广告类型, 优先级 */
    public int priority = -1;

    public GroMoreRewardAd(Activity activity, AdRequest adRequest) {
        super(activity, adRequest);
        this.activity = activity;
        if (adRequest == null && TextUtils.isEmpty(adRequest.getSlotId())) {
            return;
        }
        // Keyed by the request's slot id and the reward type; every error and event report goes
        // through it.
        reporter = new AdReporter(adRequest.getSlotId(), AdType.TYPE_REWARD.mType,
                AdConfig.getConfig());
    }


    /**
     * Starts a load report. When there is no Activity, it marks the ad not loaded and reports
     * error -1000 to the reporter, and to the listener if one is set.
     */
    private void checkActivity() {
        reporter.reportLoadStart();
        if (activity == null) {
            AdError error = new AdError("-1000", "activityContext is null");
            loaded = false;
            reporter.reportError(error.getCode(), error.getMessage());
            if (adListener == null) {
                return;
            }
            adListener.onAdError(error);
        }
    }

    @Override
    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getEcpm() {
        return ecpm;
    }

    @Override
    public int getAdType() {
        // Returns priority, which is -1 unless assigned elsewhere.
        return priority;
    }

    @Override
    public boolean isExpired() {
        // For example, loaded at 1,000,000 ms and now 3,800,000 ms gives 2,800,000 > 2,700,000, so
        // the ad is expired.
        return SystemClock.elapsedRealtime() - loadTime > EXPIRY_MS;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean needsVerify() {
        return false;
    }



    @Override
    public void setShowOption(AdShowOption adShowOption) {
    }

    @Override
    public void showAd() {
        // When an AdManager exists and its switch is off, reports -1011 and returns without
        // loading. A null AdManager skips the check.
        if (AdManager.getInstance() != null) {
            if (!AdManager.getInstance().isAdEnabled()) {
                AdError error = new AdError("-1011", "广告总开关设置关闭");
                reporter.reportError(error.getCode(), error.getMessage());
                if (adListener == null) {
                    return;
                }
                adListener.onAdError(error);
                return;
            }
        }
        // A repeat call after loading only replays onAdLoaded(true); it neither reloads nor
        // refreshes loadTime.
        if (loaded) {
            if (adListener != null) {
                adListener.onAdLoaded(loaded);
            }
            return;
        }
        loaded = true;
        loadTime = SystemClock.elapsedRealtime();
        AdLoader4.loadAd();
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        this.showing = false;
        adListener = null;
        rewardListener = null;
    }

    @Override
    public void setRewardListener(AdCallback callback) {
        this.rewardListener = callback;
    }

    @Override
    public void reportEvent(Activity activity, String str) {
        // After destroy, events are dropped instead of reported.
        if (this.destroyed) {
            return;
        }
        reporter.report(str);
    }

}
