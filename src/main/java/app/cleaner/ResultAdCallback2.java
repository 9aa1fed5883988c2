/*
 * Refreshes the owning ResultTemplateAdItem when its ad loads and ignores display and cancel
 * events.
 */
package app.cleaner;

public final class ResultAdCallback2 implements AdCallback {

    public final ResultTemplateAdItem item;

    public ResultAdCallback2(ResultTemplateAdItem item) {
        this.item = item;
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdLoaded() {
        this.item.refresh();
    }

    @Override
    public void cancel() {
    }
}
