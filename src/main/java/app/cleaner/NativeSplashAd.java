/*
 * Wraps a loaded NativeAd as a splash ad. It is shown either in a caller-supplied container with
 * its own layout or through NativeRenderActivity. showAd records the container and calls
 * loadAndShow, which attaches cancel and event listeners before rendering. The custom-layout path
 * inflates a splash view, starts a five-second skip countdown and wires the close button and CTA
 * animation. It also blurs the media image into the background and binds the ad's views through
 * ViewBinder and AdContainer. The container, timer and wrapped ad are shared state that destroy
 * tears down.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeSplashAd extends AbstractWrapperAd<NativeAd> {

    public static final String LOG_TAG = "Vib.NativeAdImp";

    public static final boolean DEBUG = false;
    public NativeAd nativeAd;
    /**
     * Set by showAd and emptied of child views by destroy; the custom-layout path requires it to
     * be non-null.
     */
    public ViewGroup adContainer;

    /**
     * Created once per instance by startSkipTimer and nulled by destroy, so a later show can start
     * a fresh countdown.
     */
    public CountDownTimer skipTimer;

    public String positionId;

    /**
     * Selects showCustomLayout in adContainer over launching NativeRenderActivity.
     */
    public boolean useCustomLayout;

    public NativeSplashAd(NativeAd nativeAd, String positionId, boolean useCustomLayout) {
        super(nativeAd);
        this.nativeAd = nativeAd;
        this.positionId = positionId;
        this.useCustomLayout = useCustomLayout;

    }

    @Override
    public int getPriority() {
        if (nativeAd != null) {
            return nativeAd.getPriority();
        }
        return 0;
    }

    @Override
    public boolean isLoaded() {
        if (nativeAd != null) {
        }
        return false;
    }

    @Override
    public String getUnitId() {
        if (nativeAd != null) {
            return nativeAd.getUnitId();
        }
        return "";
    }

    @Override
    public boolean isExpired() {
        if (nativeAd != null) {
            return !nativeAd.isAvailable();
        }
        return false;
    }

    @Override
    public boolean isFailed() {
        if (nativeAd != null) {
            return nativeAd.isAvailable();
        }
        return false;
    }

    @Override
    public boolean canShow() {
        if (nativeAd != null) {
            return !nativeAd.isAvailable() && !nativeAd.isShown();
        }
        return false;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Cancelling keeps SplashSkipTimer from firing onAdClosed after the ad has been torn down.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void showAd(Activity activity, AdCallback2 callback) {
        // A null container only works when useCustomLayout is false, because showCustomLayout
        // calls removeAllViews on it.
        showAd(activity, null, callback);
    }

    /**
     * 显示native开屏的自定义布局  or 进入native 广告的模版渲染
     */
    @Override
    public void showAd(Activity activity, ViewGroup container, AdCallback2 callback) {
        this.adContainer = container;
        loadAndShow(activity, callback);
    }

    private void loadAndShow(Activity activity, AdCallback2 callback) {
        if (nativeAd != null && !nativeAd.isAvailable()) {
            // Both listeners are set before either display path renders, so events from rendering
            // reach the callback.
            nativeAd.setCancelListener(new AdCancelListener(this, callback));
            nativeAd.setAdListener(new AdLoadListener2(this, callback));

            if (useCustomLayout) {
                showCustomLayout(activity, callback);
            } else {
                NativeRenderActivity.startActivity(activity, nativeAd, positionId);
            }
        }
    }

    /**
     * 显示自定义开屏页面
     */
    private void showCustomLayout(Activity activity, AdCallback2 callback) {
        // Clears whatever a previous show left in the container before adding the freshly inflated
        // layout.
        adContainer.removeAllViews();
        View adLayoutView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.layout_nat_ad_splash, null);
        adContainer.addView(adLayoutView);
        //设置倒计时和跳过view
        startSkipTimer(adLayoutView.findViewById(R.id.tv_splash_time), callback);
        adLayoutView.findViewById(R.id.result_ads_close).setOnClickListener(new SplashCloseClickListener(this, callback));
        CleanButton ctaView = adLayoutView.findViewById(R.id.tv_ad_cta);
        // Posting defers the animation to a later turn of the button's message queue instead of
        // starting it during layout setup.
        ctaView.post(new SplashCtaRunnable(this, ctaView));
        //背景图应该设置为media图像的高斯模糊
        loadMediaBackground(adLayoutView);

        NativeAdView nativeAdView = adLayoutView.findViewById(R.id.native_ad_container);
        ViewBinder viewBinder = new ViewBinder.Builder(nativeAdView)
                .titleId(R.id.tv_ad_title)
                .descId(R.id.tv_ad_desc)
                .mediaViewId(R.id.nv_media_view)
                .ctaId(R.id.tv_ad_cta)
                .imageViewId(R.id.nv_image_view)
                .adChoiceId(R.id.iv_ad_choice)
                .iconId(R.id.big_ads_icon)
                .build();
        AdContainer adContainer = AdContainer.register(nativeAdView, viewBinder);

        TextView contentView = adLayoutView.findViewById(R.id.tv_ad_title_content);
        List<View> list = new ArrayList<>();
        // The title-content text view is passed to render in a list, separately from the views
        // named in the ViewBinder.
        list.add(contentView);

        nativeAd.render(activity, adContainer, list, positionId);
    }

    private void loadMediaBackground(View adLayoutView) {
        ImageView mediaView = adLayoutView.findViewById(R.id.media_back);
        // Any exception while starting the image request is swallowed; the background stays unset
        // and the rest of the layout still shows.
        try {
            Context context = AppContext.getContext();
            ((BitmapRequest) ImageLoader.with(context).asBitmap().load(nativeAd.getImageUrl())
                    .decodeFormat(DecodeFormat.PREFER_ARGB_8888)).into(new SplashBackgroundTarget(this, mediaView));
        } catch (Exception e) {
        }
    }

    /**
     * 开始倒计时的计数器
     */
    private void startSkipTimer(TextView textView, AdCallback2 callback) {
        // The null check stops a repeated show from starting a second countdown. 5000 ms with 1000
        // ms ticks counts down about five seconds, then onFinish reports the close.
        if (skipTimer == null) {
            int time = 5000;
            skipTimer = new SplashSkipTimer(this, time, 1000, textView, callback);
            skipTimer.start();
        }
    }

    @Override
    public AdSlot getAdInfo() {
        if (nativeAd != null) {
            return nativeAd.getAdInfo();
        }

        return null;
    }
}
