// Stand-in for the mediation ad SDK: the views of a full-page native ad. Its ad counts as closed when
// the page's activity is destroyed.
package app.cleaner;

public class NativeAdViewHolder extends AdContainer {

    NativeAdViewHolder(NativeAdLayout layout, NativeAdViewBinder binder) {
        super(layout, binder.titleId, binder.descId, binder.mediaViewId, binder.ctaId,
                binder.imageViewId, binder.adChoiceId, binder.iconId);
    }

    public static NativeAdViewHolder create(NativeAdLayout layout, NativeAdViewBinder binder) {
        return new NativeAdViewHolder(layout, binder);
    }
}
