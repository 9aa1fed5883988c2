/*
 * Posted to the call-to-action button by NativeSplashAd so that the button's animation starts when
 * the posted task runs.
 */
package app.cleaner;

public class SplashCtaRunnable implements Runnable {
    public final NativeSplashAd splashAd;
    public final CleanButton ctaView;

    public SplashCtaRunnable(NativeSplashAd splashAd, CleanButton ctaView) {
        this.splashAd = splashAd;
        this.ctaView = ctaView;
    }

    @Override
    public void run() {
        ctaView.startAnimation();
    }
}
