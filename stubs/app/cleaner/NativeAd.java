// Stand-in for the mediation ad SDK: one loaded native ad (a title, a line of text and a
// solid-colour placeholder image). It tells its listeners when it is shown, clicked or closed.
package app.cleaner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class NativeAd {

    /** A loaded native ad may be shown for this long. */
    private static final long EXPIRY_MS = 45L * 60 * 1000;
    /** Error code given to listeners when an expired or destroyed ad is asked to show. */
    private static final int ERROR_INVALID = -3002;

    private final AdSlot slot;
    private final AdItem info;
    private final long loadTime = SystemClock.elapsedRealtime();
    private boolean shown;
    private boolean closed;
    private boolean destroyed;
    private WrapperAdCallback wrapperCallback;
    private AdListener2 adListener;
    private AdCallback adCallback;
    private AdCancelCallback cancelCallback;

    NativeAd(AdSlot slot) {
        this.slot = slot;
        this.info = new AdItem(slot.getSlotId());
    }

    /**
     * The stand-in network has a single waterfall level.
     */
    public int getPriority() {
        return 0;
    }

    public String getUnitId() {
        return slot.getSlotId();
    }

    public AdSlot getAdInfo() {
        return slot;
    }

    /**
     * The image is a placeholder made in code, so there is no URL; an image loader given none
     * draws its own placeholder.
     */
    public String getImageUrl() {
        return null;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadTime > EXPIRY_MS;
    }

    public boolean isUsed() {
        return shown;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isInvalid() {
        return destroyed || isExpired();
    }

    /**
     * The app's splash wrapper (NativeSplashAd) reads true here as "no longer usable", so this
     * answers the same as isInvalid.
     */
    public boolean isAvailable() {
        return isInvalid();
    }

    public void destroy() {
        destroyed = true;
        wrapperCallback = null;
        adListener = null;
        adCallback = null;
        cancelCallback = null;
    }

    public void setCancelListener(AdCancelCallback callback) {
        this.cancelCallback = callback;
    }

    public void setAdListener(WrapperAdCallback callback) {
        this.wrapperCallback = callback;
    }

    public void setAdListener(AdListener2 listener) {
        this.adListener = listener;
    }

    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    public void render(Activity activity, AdContainer container, List<View> clickViews, String positionId) {
        bind(container, clickViews);
    }

    /**
     * Full-page form: the ad closes when the page's activity is destroyed.
     */
    public void render(Activity activity, NativeAdViewHolder holder, List<View> clickViews, String positionId) {
        if (bind(holder, clickViews) && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        close();
                    }
                }
            });
        }
    }

    public void show(Activity activity, AdContainer container, List<View> clickViews, String positionId) {
        bind(container, clickViews);
    }

    /**
     * Fills the container's views; the listeners hear of the show the first time only.
     */
    private boolean bind(AdContainer container, List<View> clickViews) {
        if (container == null || isInvalid()) {
            if (wrapperCallback != null) {
                wrapperCallback.onAdFailed(info);
            }
            if (adListener != null) {
                adListener.onAdError(info, ERROR_INVALID);
            }
            return false;
        }
        setText(container.titleView, AdDefaults.AD_TITLE);
        setText(container.textView, AdDefaults.AD_TEXT);
        setText(container.actionView, AdDefaults.AD_ACTION);
        setImage(container.imageView);
        setImage(container.iconView);
        if (container.contentLayout != null) {
            container.contentLayout.removeAllViews();
            ImageView media = new ImageView(container.contentLayout.getContext());
            media.setImageDrawable(placeholder());
            media.setScaleType(ImageView.ScaleType.FIT_XY);
            container.contentLayout.addView(media, new ViewGroup.LayoutParams(-1, -1));
        }
        View.OnClickListener click = v -> onClicked();
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(click);
                }
            }
        }
        for (View view : new View[]{container.titleView, container.textView, container.actionView,
                container.imageView, container.iconView, container.contentLayout}) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        if (container.adChoiceView != null) {
            container.adChoiceView.setOnClickListener(v -> {
                if (cancelCallback != null) {
                    cancelCallback.onShow();
                    cancelCallback.onSelected();
                }
                container.rootView.setVisibility(View.GONE);
                close();
            });
        }
        if (!shown) {
            shown = true;
            onShown();
        }
        return true;
    }

    private void onShown() {
        if (wrapperCallback != null) {
            wrapperCallback.onAdLoaded();
            wrapperCallback.onAdShown(info);
            wrapperCallback.onAdShown();
            wrapperCallback.onAdImpression();
        }
        if (adListener != null) {
            adListener.onAdShown(info, false);
            adListener.onAdImpression(info);
        }
        if (adCallback != null) {
            adCallback.onAdShow();
            // The material is in place once the views are laid out.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            });
        }
    }

    private void onClicked() {
        if (wrapperCallback != null) {
            wrapperCallback.onAdClicked();
        }
        if (adListener != null) {
            adListener.onAdClicked(info);
        }
        if (adCallback != null) {
            adCallback.onAdClick();
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (wrapperCallback != null) {
            wrapperCallback.onAdClosed();
        }
        if (adListener != null) {
            adListener.onAdClosed();
        }
        if (adCallback != null) {
            adCallback.onAdDismissed();
        }
    }

    private Drawable placeholder() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AdDefaults.PLACEHOLDER_COLOR);
        if (slot.imageWidth > 0) {
            drawable.setSize(slot.imageWidth, slot.imageHeight > 0 ? slot.imageHeight : slot.imageWidth * 9 / 16);
        }
        return drawable;
    }

    private void setImage(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(placeholder());
        }
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
