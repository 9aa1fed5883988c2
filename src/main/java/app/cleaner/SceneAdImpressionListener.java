/*
 * Callback for the scenes result screen's fullscreen ad that acts only on impression. It stores
 * the show time, posts reset and consumed signals plus a show count of 1 on LiveEventBus channels,
 * and then asks AdManager to show a further ad; failure and close are ignored.
 */
package app.cleaner;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class SceneAdImpressionListener implements AdCallback2 {
    public final CleanResultScenesActivity activity;

    public SceneAdImpressionListener(CleanResultScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
        // Saved as epoch milliseconds, so readers can measure how long ago a scenes ad was seen.
        PrefsHelper.putLong("key_last_show_scenes_ad_time", System.currentTimeMillis());
        LiveEventBus.get("key_event_scenes_reset_short_time", Boolean.TYPE).post(false);
        LiveEventBus.get("key_event_scenes_show_ad", Integer.TYPE).post(1);
        LiveEventBus.get("key_event_scenes_consumed", Boolean.TYPE).post(false);
        LiveEventBus.get("key_event_scenes_need_check_normal_ad", Boolean.TYPE).post(false);
        if (CleanResultScenesActivity.Companion.isDebugEnabled()) {
            Log.d(CleanResultScenesActivity.TAG, "#onAdImpressed");
        }

        // The placement uses the fixed arguments 3 and 1 rather than the activity's module type,
        // and no callback is attached.
        String placement = AdTypeCodes.selectPlacement(3, 1);
        AdManager.getInstance().showAd(placement, this.activity, null);
    }

    @Override
    public void onAdClosed() {
    }
}
