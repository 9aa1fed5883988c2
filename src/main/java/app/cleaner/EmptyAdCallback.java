/*
 * Ad callback that ignores every failure, impression and close event.
 */
package app.cleaner;

public final class EmptyAdCallback implements AdCallback2 {
    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdClosed() {
    }
}
