// Stand-in for the mediation ad SDK: a native ad's view with its parts looked up by a binder's ids.
package app.cleaner;

import android.view.View;
import android.view.ViewGroup;

public class AdContainer {

    public final View rootView;
    /** The media view, where the ad's image goes; null when the binder names none. */
    public ViewGroup contentLayout;
    final View titleView;
    final View textView;
    final View actionView;
    final View imageView;
    final View adChoiceView;
    final View iconView;

    AdContainer(View rootView, int titleId, int textId, int mediaId, int actionId, int imageId,
            int adChoiceId, int iconId) {
        this.rootView = rootView;
        View media = find(rootView, mediaId);
        this.contentLayout = media instanceof ViewGroup ? (ViewGroup) media : null;
        this.titleView = find(rootView, titleId);
        this.textView = find(rootView, textId);
        this.actionView = find(rootView, actionId);
        this.imageView = find(rootView, imageId);
        this.adChoiceView = find(rootView, adChoiceId);
        this.iconView = find(rootView, iconId);
    }

    public static AdContainer fromViewBinder(AdView adView, NativeViewBinder binder) {
        return new AdContainer(adView, binder.titleId, binder.textId, binder.mediaViewId,
                binder.callToActionId, binder.mainImageId, binder.adChoiceViewGroupId, binder.iconImageId);
    }

    public static AdContainer register(NativeAdView adView, ViewBinder binder) {
        return new AdContainer(adView, binder.titleId, binder.descId, binder.mediaViewId,
                binder.ctaId, binder.imageViewId, binder.adChoiceId, binder.iconId);
    }

    private static View find(View root, int id) {
        return root == null || id == 0 ? null : root.findViewById(id);
    }
}
