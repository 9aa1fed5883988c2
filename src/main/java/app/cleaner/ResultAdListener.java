/*
 * Ad listener for a ResultTemplateAdItem whose only active handler is onAdClosed. That handler
 * looks up the source registered in ProviderRegistry for the item's ad position and reports the
 * close to it with the same position. Every other event is ignored.
 */
package app.cleaner;

public final class ResultAdListener implements AdListener2 {

    public final ResultTemplateAdItem item;

    public ResultAdListener(ResultTemplateAdItem item) {
        this.item = item;
    }


    @Override
    public <AdInfo extends BaseAdInfo> void onAdShown(@Nullable AdData adData, boolean isSupportInteractive) {
    }

    @Override
    public void onAdClicked(@Nullable AdData adData) {
    }

    @Override
    public void onAdImpression(@Nullable AdData adData) {
    }

    @Override
    public void onAdError(@Nullable AdData adData, int errorCode) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdLoaded() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        ProviderRegistry.getSource(this.item.getAppAdPosition()).reportAdClosed(this.item.getAppAdPosition());
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdRewarded() {
    }
}
