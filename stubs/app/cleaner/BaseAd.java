// Stand-in for the mediation ad SDK: the base of a custom reward ad adapter. The adapter does the
// loading and showing; the SDK only calls these methods.
package app.cleaner;

import android.app.Activity;

public abstract class BaseAd {

    public BaseAd(Activity activity, AdRequest adRequest) {
    }

    public abstract void setAdListener(AdListener2 adListener);

    public abstract String getEcpm();

    public abstract int getAdType();

    public abstract boolean isExpired();

    public abstract boolean isLoaded();

    public abstract boolean isDestroyed();

    public abstract boolean isShowing();

    public abstract boolean needsVerify();

    public abstract void setShowOption(AdShowOption adShowOption);

    public abstract void showAd();

    public abstract void destroy();

    public abstract void setRewardListener(AdCallback callback);

    public abstract void reportEvent(Activity activity, String event);
}
