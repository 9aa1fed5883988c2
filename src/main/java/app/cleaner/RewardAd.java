/*
 * Adapts a RewardVideoAd to AbstractWrapperAd and remembers the position id it is shown under.
 * getPriority, getUnitId, getAdInfo and the status queries forward to the wrapped ad, returning
 * zero, an empty string, null or false when it is null. Both showAd forms end in the two-argument
 * one. That form sets an AdListenerWrapper to relay events to the caller, then shows the video for
 * the position id.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

@SuppressLint("LongLogTag")
public class RewardAd extends AbstractWrapperAd<RewardVideoAd> {

    public static final String LOG_TAG = "Vib.RewardAdImp";

    public static final boolean DEBUG = false;

    public RewardVideoAd rewardVideoAd;

    public String positionId;

    public RewardAd(RewardVideoAd rewardVideoAd, String positionId) {
        super(rewardVideoAd);
        this.rewardVideoAd = rewardVideoAd;
        this.positionId = positionId;
    }

    /**
     * Static accessor for a given wrapper's position id; a null argument throws
     * NullPointerException.
     */
    public static String getPositionId(RewardAd rewardAd) {
        return rewardAd.positionId;
    }

    @Override
    public int getPriority() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.getPriority();
        }
        return 0;
    }

    @Override
    public boolean isLoaded() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isLoaded();
        }
        return false;
    }



    @Override
    public String getUnitId() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.getUnitId();
        }
        return "";
    }

    @Override
    public boolean isExpired() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isExpired();
        }
        return false;
    }

    @Override
    public boolean isFailed() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isFailed();
        }
        return false;
    }

    @Override
    public boolean canShow() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isExpired() && !rewardVideoAd.isFailed() && !rewardVideoAd.isLoaded() && !rewardVideoAd.isShowing();
        }
        return false;
    }


    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }

    }

    @Override
    public void showAd(Activity activity,ViewGroup vNative, AdCallback2 callback) {
        // The container is ignored; display goes through the two-argument form.
        showAd(activity,callback);
    }

    @Override
    public void showAd(Activity activity, AdCallback2 callback) {
        // Nothing is shown, and the callback is never called, when the wrapped ad is null or
        // isExpired reports false.
        if (rewardVideoAd != null && rewardVideoAd.isExpired()) {
            rewardVideoAd.setAdListener(new AdListenerWrapper(this, callback));
            rewardVideoAd.show(activity, positionId);
        }

    }

    @Override
    public AdSlot getAdInfo() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.getAdInfo();
        }

        return null;
    }
}
