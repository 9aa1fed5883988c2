/*
 * Close-button handler for the custom splash layout. A click reports onAdClosed to the caller's
 * callback when one was given, without tearing down the ad itself.
 */
package app.cleaner;

import android.view.View;

public class SplashCloseClickListener implements View.OnClickListener{
    public final NativeSplashAd splashAd;
    public final AdCallback2 callback;

    public SplashCloseClickListener(NativeSplashAd splashAd, AdCallback2 callback) {
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
