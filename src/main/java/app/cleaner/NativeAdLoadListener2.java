/*
 * Handles native ad callbacks for HomeFragment. A failure arrives through onAdLoaded carrying an
 * AdError and is only logged, and only when the fragment enables logging. onAdCached logs, then
 * for a non-null ad asks the fragment to insert it at the stored adapter position using the stored
 * template name. A null ad is dropped.
 */
package app.cleaner;

import android.util.Log;

public final class NativeAdLoadListener2 implements AdLoadListener {
    public final HomeFragment owner;
    public final BoostAdapter adPosition;
    public final String templateName;

    public NativeAdLoadListener2(HomeFragment owner, BoostAdapter adPosition, String templateName) {
        this.owner = owner;
        this.adPosition = adPosition;
        this.templateName = templateName;
    }

    @Override
    public void onAdLoaded(@Nullable2 AdError p0) {
        if (HomeFragment.isLogEnabled(owner)) { Log.d(HomeFragment.getTag(owner), KotlinChecks.stringPlus("fail: ", p0)); }
    }

    @Override
    public void onAdCached(@Nullable2 NativeAd nativeAd) {
        if (HomeFragment.isLogEnabled(owner)) { Log.d(HomeFragment.getTag(owner), "onNativeAdLoaded: "); }
        if (nativeAd != null) {
            KotlinChecks.checkNotNullExpressionValue(templateName, "appInAdPositionNativeTemplate");
            HomeFragment.invokeInsertNativeAd(owner, adPosition, nativeAd, templateName);
        }
    }
}
