// Stand-in for the mediation ad SDK: loads one native ad for a unit id, at once; a unit id the
// stand-in does not serve gets an AdError.
package app.cleaner;

import android.app.Activity;

public class NativeUnifiedAd {

    private final AdSlot slot;
    private NativeAdLoadListener listener;
    private NativeAd nativeAd;

    public NativeUnifiedAd(Activity activity, AdSlot slot) {
        this.slot = slot;
    }

    public void setAdListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onLoading(true);
        }
        AdError error = AdDefaults.checkUnit(slot.getSlotId());
        if (error == null) {
            nativeAd = new NativeAd(slot);
        }
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onAdLoaded();
        } else {
            listener.onAdError(error);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
