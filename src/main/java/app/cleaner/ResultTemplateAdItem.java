/*
 * Shows a native ad in the result template layout. On each bind, if the host activity is not
 * finishing, it attaches a ResultAdListener and a ResultAdCallback2 that point back at this item,
 * maps layout views to ad parts through a NativeViewBinder, and shows the ad with the
 * tv_ad_area_click view registered as a click view. The callback calls refresh() on load, and
 * showAd swaps in a new ad and calls refresh() the same way.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ResultTemplateAdItem extends BaseListAdapter<NativeAd, RecyclerView.ViewHolder> {

    /**
     * ResultAdListener reads this position to find the ad source in ProviderRegistry and to report
     * a close to it.
     */
    @NotNull
    public final String appAdPosition;

    @NotNull
    public final String getAppAdPosition() {
        return this.appAdPosition;
    }

    /**
     * Used to skip binding while the activity is finishing and passed as the host to
     * NativeAd.show.
     */
    @NotNull
    public final Activity activity;

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    public ResultTemplateAdItem(@NotNull NativeAd ad, @NotNull Activity activity, @NotNull String appAdPosition) {
        super(ad);
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appAdPosition, "appAdPosition");
        this.activity = activity;
        this.appAdPosition = appAdPosition;
    }


    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder holder, int position) {
        AdContainer adContainer;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item means there is no ad, so the bind does nothing.
        NativeAd wrap = getItem();
        if (wrap != null) {
            if (!this.getActivity().isFinishing()) {
                // New listener and callback objects are set on every bind, and each holds a
                // reference to this item.
                wrap.setAdListener(new ResultAdListener(this));
                wrap.setAdCallback(new ResultAdCallback2(this));
                // Each builder call maps one ad part (title, body text, media, call-to-action,
                // main image, ad-choices badge, icon) to a view id in item_result_template_ad,
                // with ad_container as the root AdView.
                NativeViewBinder nativeViewBinder = (
                        new NativeViewBinder.Builder((AdView) holder.itemView.findViewById(R.id.ad_container))
                ).titleId(R.id.textview_title)
                        .textId(R.id.tv_native_ad_desc)
                        .mediaViewId(R.id.view_native_mideavie)
                        .callToActionId(R.id.btn_native_creative)
                        .mainImageId(R.id.iv_native_img_view)
                        .adChoiceViewGroupId(R.id.adChoice)
                        .iconImageId(R.id.iv_native_icon)
                        .build();
                Intrinsics.checkNotNullExpressionValue(nativeViewBinder, "Builder(holder.itemView.ad_container)\n                    .titleId(R.id.textview_title)\n                    .textId(R.id.tv_native_ad_desc)\n                    .mediaViewId(R.id.view_native_mideavie)\n                    .callToActionId(R.id.btn_native_creative)\n                    .mainImageId(R.id.iv_native_img_view)\n                    .adChoiceViewGroupId(R.id.adChoice)\n                    .iconImageId(R.id.iv_native_icon)\n                    .build()");
                adContainer = AdContainer.fromViewBinder(
                        (AdView) holder.itemView.findViewById(R.id.ad_container),
                        nativeViewBinder
                );
                Intrinsics.checkNotNullExpressionValue(adContainer, "fromViewBinder(holder.itemView.ad_container, nativeViewBinder)");
                // The click area is looked up in the bound holder. If the layout lacks
                // tv_ad_area_click, checkNotNullExpressionValue throws before show is reached.
                TextView clickArea = (TextView) holder.itemView.findViewById(R.id.tv_ad_area_click);
                Intrinsics.checkNotNullExpressionValue(clickArea, "holder.itemView.tv_ad_area_click");
                // A fresh one-element list is built on each bind. MainTemplateAdItem passes null
                // here instead.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(clickArea);
                wrap.show(this.getActivity(), adContainer, clickViews, "");
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_result_template_ad;
    }

    /**
     * Replaces the item's NativeAd, then calls refresh() so the new ad gets bound.
     */
    public final void showAd(@NotNull NativeAd vibNativeAd) {
        Intrinsics.checkNotNullParameter(vibNativeAd, "vibNativeAd");
        setData(vibNativeAd);
        refresh();
    }

}
