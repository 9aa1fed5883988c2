/*
 * Adapts an InterstitialAd to the AbstractWrapperAd contract and pairs it with the position id it
 * is shown under. Most queries forward to the wrapped ad and fall back to false, null or an empty
 * string when it is null. Only the three-argument showAd displays anything: it attaches a
 * SplashAdAdapter that relays events to the caller's AdCallback2, then asks the ad to show itself
 * in the given container.
 */
package app.cleaner;

import android.app.Activity;
import android.view.ViewGroup;

public class InterstitialAd2 extends AbstractWrapperAd<InterstitialAd> {

    public static final String LOG_TAG = "Vib.IntersitialAdImp";

    public static final boolean DEBUG = false;

    public InterstitialAd interstitialAd;
    public String positionId;

    public InterstitialAd2(InterstitialAd interstitialAd, String positionId) {
        super(interstitialAd);
        this.interstitialAd = interstitialAd;
        this.positionId = positionId;
    }

    /**
     * Static accessor for a given wrapper's position id; a null argument throws
     * NullPointerException.
     */
    public static String getPositionId(InterstitialAd2 interstitialAd2) {
        return interstitialAd2.positionId;
    }

    @Override
    public int getPriority() {
        // Fixed priority of zero, not read from the wrapped ad.
        return 0;
    }

    @Override
    public boolean isLoaded() {
        if (interstitialAd != null) {
            return interstitialAd.isLoaded();
        }
        return false;
    }

    @Override
    public String getUnitId() {
        return "";
    }

    @Override
    public boolean isExpired() {
        return canShow();
    }

    @Override
    public boolean isFailed() {
        if (interstitialAd != null) {
            return interstitialAd.isFailed();
        }
        return false;
    }

    @Override
    public boolean canShow() {
        if (interstitialAd != null) {
            return !interstitialAd.isFailed() && !interstitialAd.isLoaded() && !interstitialAd.isShowing();
        }
        return false;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    @Override
    public void showAd(Activity activity, AdCallback2 callback) {
        // The two-argument form never shows the ad; it only reports onAdClosed to a non-null
        // callback straight away.
        if (callback != null) {
            callback.onAdClosed();
        }

    }

    @Override
    public void showAd(Activity activity, ViewGroup vNative, AdCallback2 callback) {
        if (interstitialAd != null) {
            // The listener is set before show so that events raised while showing reach the
            // callback through SplashAdAdapter.
            interstitialAd.setAdListener(new SplashAdAdapter(this, callback));
            interstitialAd.show(activity, vNative, positionId);
        }
    }

    @Override
    public AdSlot getAdInfo() {
        if (interstitialAd != null) {
            return interstitialAd.getAdInfo();
        }

        return null;
    }
}
