/*
 * Adapts the cancel-callback interface to the caller's AdCallback2: a selection is forwarded as a
 * click, while show and cancel events are dropped.
 */
package app.cleaner;

public class AdCancelListener implements AdCancelCallback {

    public final NativeSplashAd wrapperAd;
    public final AdCallback2 listener;

    public AdCancelListener(NativeSplashAd wrapperAd, AdCallback2 callback) {
        this.wrapperAd = wrapperAd;
        this.listener = callback;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onSelected() {
        if (listener != null) {
            listener.onAdClick();
        }
    }
}
