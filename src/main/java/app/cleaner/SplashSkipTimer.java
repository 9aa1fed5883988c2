/*
 * Drives the splash skip countdown: each tick writes the remaining seconds into the text view, and
 * finishing reports onAdClosed to the callback, if any.
 */
package app.cleaner;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SplashSkipTimer extends CountDownTimer {
    public final NativeSplashAd splashAd;
    public final TextView textView;
    public final AdCallback2 callback;

    public SplashSkipTimer(NativeSplashAd splashAd, long millisInFuture, long countDownInterval, TextView textView, AdCallback2 callback) {
        super(millisInFuture, countDownInterval);
        this.splashAd = splashAd;
        this.textView = textView;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so adding one shows a rounded-up count: 4300 ms left gives
        // 4, which is displayed as 5.
        long time = millisUntilFinished / 1000;
        textView.setText(ColorResolver2.format(R.string.native_splash_skip_text, time + 1));
    }
}
