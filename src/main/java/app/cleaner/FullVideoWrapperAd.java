/*
 * Adapts a FullScreenVideoAdUnit to the AbstractWrapperAd contract and pairs it with the ad
 * position id used when showing it and when recording shows. Each query delegates to the unit and
 * falls back to 0, false, an empty string or null when the unit is null. Each show installs a new
 * FullVideoAdCallback, so the unit's display events reach the caller's callback.
 */
package app.cleaner;

import android.app.Activity;
import android.view.ViewGroup;

public class FullVideoWrapperAd extends AbstractWrapperAd<FullScreenVideoAdUnit> {
    public static final String TAG = "Vib.FullVideoAdImp";
    public final static boolean DEBUG = false;

    public FullScreenVideoAdUnit ad;
    public String adPositionId;

    public FullVideoWrapperAd(FullScreenVideoAdUnit ksFullScreenVideoAd, String  adPositionId) {
        super(ksFullScreenVideoAd);
        this.ad = ksFullScreenVideoAd;
        this.adPositionId = adPositionId ;
    }

    @Override
    public int getPriority() {
        int priority = 0;
        if (ad != null){
            priority = ad.getPriority();
        }
        return priority;
    }

    @Override
    public boolean isLoaded() {
        boolean isLoaded = false;
        if (ad != null){
            isLoaded = ad.isLoaded();
        }
        return isLoaded;
    }

    @Override
    public String getUnitId() {
        String unitId = "";
        if (ad != null){
            unitId = ad.getUnitId();
        }
        return unitId;
    }

    @Override
    public boolean isExpired() {
        // Expiry is read as the unit no longer being ready.
        boolean isExpired = false;
        if (ad != null){
            isExpired = !ad.isReady();
        }
        return isExpired;
    }

    @Override
    public boolean isFailed() {
        boolean isFailed = false;
        if (ad != null){
            isFailed = ad.isFailed();
        }
        return isFailed;
    }

    @Override
    public boolean canShow() {
        boolean canShow = false;
        if (ad != null){
            canShow = ad.isReady() && !ad.isFailed() && !ad.isLoaded() && !ad.isShown();
        }
        return canShow;
    }

    @Override
    public void destroy() {
        if (ad != null){
            ad.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup contentViewGrp, AdCallback2 adCallback) {
        // The container is ignored, and the activity-only show is used instead.
        showAd(activity, adCallback);
    }

    @Override
    public void showAd(Activity activity, AdCallback2 adCallback) {
        // When the unit is null or not ready, nothing happens and the caller's callback is never
        // invoked.
        if (ad != null && ad.isReady()) {
            FullVideoAdCallback callback = new FullVideoAdCallback(this, adCallback);
            ad.setAdListener(callback);
            ad.show(activity , adPositionId);
        }
    }

    @Override
    public AdRequest getAdInfo() {
        AdRequest adRequest = null;
        if (ad != null){
            adRequest = ad.getAdRequest();
        }
        return adRequest;
    }

    /**
     * Static accessor that FullVideoAdCallback uses to find the position to record shows under.
     */
    public static String getAdPositionId(FullVideoWrapperAd fullVideoWrapperAd){
        return fullVideoWrapperAd.adPositionId;
    }
}
