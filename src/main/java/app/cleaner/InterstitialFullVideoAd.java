/*
 * Wraps a loaded FullVideoUnitAd together with the position id it was requested for, delegating
 * state queries to it and returning 0, false or an empty id when it is null. Showing attaches a
 * new FullVideoAdListener bound to this wrapper, so the close event can be traced back to this
 * position.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

@SuppressLint("LongLogTag")
public class InterstitialFullVideoAd extends AbstractWrapperAd<FullVideoUnitAd> {

    public static final String TAG = "Vib.IntersititalFullVideoAdImp";
    public static final boolean DEBUG = false;
    public FullVideoUnitAd wrapperAd;

    public String adPositionId;

    public InterstitialFullVideoAd(FullVideoUnitAd wrapperAd, String adPositionId) {
        super(wrapperAd);
        this.wrapperAd = wrapperAd;
        this.adPositionId = adPositionId;
    }

    /**
     * Static accessor that FullVideoAdListener uses to find this ad's position when it closes.
     */
    public static String getAdPositionId(InterstitialFullVideoAd ad) {
        return ad.adPositionId;
    }

    @Override
    public int getPriority() {
        return wrapperAd != null ? wrapperAd.getPriority() : 0;
    }

    @Override
    public boolean isLoaded() {
        return wrapperAd != null ? wrapperAd.isLoaded() : false;
    }

    @Override
    public String getUnitId() {
        return wrapperAd != null ? wrapperAd.getUnitId() : "";
    }

    @Override
    public boolean isExpired() {
        return wrapperAd != null ? wrapperAd.isReady() : false;
    }

    @Override
    public boolean isFailed() {
        return wrapperAd != null ? wrapperAd.isFailed() : false;
    }

    @Override
    public boolean canShow() {
        return wrapperAd != null && wrapperAd.isReady() && !wrapperAd.isFailed() &&
                !wrapperAd.isLoaded() && !wrapperAd.isShown();
    }

    @Override
    public void destroy() {
        if (wrapperAd != null) wrapperAd.destroy();
    }

    /**
     * The container is ignored; the ad is shown through the activity alone.
     */
    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, AdCallback2 listener) {
        showAd(activity, listener);
    }

    @Override
    public void showAd(Activity activity, AdCallback2 listener) {
        // Returns silently when there is no ad or it is not ready, so the caller's listener then
        // gets no callback at all.
        if (wrapperAd == null) {
            return;
        }
        if (!wrapperAd.isReady()) {
            return;
        }
        wrapperAd.setAdListener(new FullVideoAdListener(this,listener));
        wrapperAd.show(activity, adPositionId);
    }

    @Override
    public AdRequest getAdInfo() {
        if (wrapperAd != null) {
            return wrapperAd.getAdRequest();
        }
        return null;
    }

}
