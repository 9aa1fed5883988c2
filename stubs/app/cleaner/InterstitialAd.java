// Stand-in for the mediation ad SDK: a splash interstitial. It loads at once (serving the fallback
// unit of its request's params when its own unit is not served) and shows the plain ad page inside
// the container it is given, or as a full-screen dialog without one; a tap closes it.
package app.cleaner;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd {

    private final AdRequest request;
    private AdLoaderListener loadListener;
    private AdLifecycleListener adListener;
    private boolean ready;
    private boolean failed;
    private boolean showing;
    private boolean spent;
    private View page;
    private Dialog dialog;

    public InterstitialAd(Activity activity, AdRequest request) {
        this.request = request;
    }

    public void setListener(AdLoaderListener listener) {
        this.loadListener = listener;
    }

    public void setAdListener(AdLifecycleListener listener) {
        this.adListener = listener;
    }

    public void load() {
        ready = request.servedUnitId() != null;
        failed = !ready;
        if (loadListener == null) {
            return;
        }
        if (ready) {
            loadListener.onAdLoaded();
        } else {
            loadListener.onAdError(AdDefaults.checkUnit(request.getSlotId()));
        }
    }

    /**
     * True once the ad's one show is over (closed) or it is destroyed: the app's wrapper reads it
     * as "used up".
     */
    public boolean isLoaded() {
        return spent;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Activity activity, ViewGroup container, String positionId) {
        if (!ready || spent || showing) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (adListener != null) {
                adListener.onAdFailed();
            }
            return;
        }
        Runnable click = () -> {
            if (loadListener != null) {
                loadListener.onAdClicked(false);
            }
        };
        if (container == null) {
            dialog = AdDefaults.openFullScreen(activity, click, this::onClosed);
        } else {
            page = AdDefaults.buildPage(activity, click, () -> {
                container.removeView(page);
                onClosed();
            });
            container.addView(page, new ViewGroup.LayoutParams(-1, -1));
        }
        showing = true;
        if (adListener != null) {
            adListener.onAdShown();
        }
    }

    private void onClosed() {
        if (spent) {
            return;
        }
        spent = true;
        showing = false;
        if (adListener != null) {
            adListener.onAdDismissed();
        }
    }

    public void destroy() {
        // Marked first, so that taking the page down here is not told as a close.
        spent = true;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (page != null && page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
    }

    public AdSlot getAdInfo() {
        return AdSlot.of(request);
    }
}
