// Stand-in for the mediation ad SDK: a loaded full-screen unit. Shown, it is the plain ad page as a
// full-screen dialog (its own screen over a finishing activity) that closes on a tap; it tells its
// listener when it is shown, clicked or closed. The interstitial, video and reward units of the
// stand-in build on it.
package app.cleaner;

import android.app.Activity;
import android.app.Dialog;

public class InterstitialAdUnit {

    private final AdRequest request;
    private AdListener adListener;
    private boolean ready;
    private boolean failed;
    private boolean shown;
    private boolean spent;
    private Dialog dialog;

    InterstitialAdUnit(AdRequest request) {
        this.request = request;
    }

    /**
     * Answers the load at once: null when the unit id is served, otherwise the error for it.
     */
    AdError load() {
        AdError error = AdDefaults.checkUnit(request.getSlotId());
        ready = error == null;
        failed = !ready;
        return error;
    }

    /**
     * The stand-in network has a single waterfall level.
     */
    public int getPriority() {
        return 0;
    }

    public String getUnitId() {
        return request.getSlotId();
    }

    public AdRequest getAdRequest() {
        return request;
    }

    /**
     * Loaded and not shown yet.
     */
    public boolean isReady() {
        return ready && !shown && !spent;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * True once the unit's one show is over (closed) or the unit is destroyed: the app's wrappers
     * read it as "used up".
     */
    public boolean isLoaded() {
        return spent;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * positionId is the app's own position id; the stand-in reports nowhere, so it is not used.
     */
    public void show(Activity activity, String positionId) {
        if (!isReady()) {
            return;
        }
        if (activity == null) {
            onShowFailed(new AdError2("no activity to show in"));
            return;
        }
        shown = true;
        dialog = AdDefaults.openFullScreen(activity, this::onClicked, () -> {
            if (!spent) {
                spent = true;
                onClosed();
            }
        });
        onShown();
    }

    public void destroy() {
        // Marked first, so that dismissing the page here is not told as a close.
        spent = true;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    void onShown() {
        if (adListener != null) {
            adListener.onAdShow();
            adListener.onAdLoad();
        }
    }

    void onClicked() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    void onClosed() {
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    void onShowFailed(AdError2 error) {
        if (adListener != null) {
            adListener.onAdFail();
            adListener.onAdEvent(error);
        }
    }
}
