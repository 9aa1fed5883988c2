/*
 * Acts as MainActivity's exit ad load callback, but ignores load success and failure. showExitAd
 * rebuilds the same placement key used for loading. It shows nothing if the placement is disabled
 * or the activity is finishing or not resumed. Otherwise it stops the home ad loop, updates the
 * show counter and shows the ad with an AdSessionListener.
 */
package app.cleaner;

public class ExitAdHandler implements AdLoadCallback {
    public final MainActivity owner;
    public ExitAdHandler(MainActivity owner) { this.owner = owner; }

    @Override public void onAdLoaded(AbstractWrapperAd ad) {}

    @Override public void onAdFailed(AdError error) {}

    @Override
    public void showExitAd() {
        String adKey = AdTypeCodes.selectPlacement(30, owner.getOpenType());
        if (!ActionHandlerFactory.isEnabled(adKey)) return;
        if (owner.isFinishing() || !owner.resumed) return;
        HomeAdLooper.getInstance().stop();
        int count = AdShowCounter.getCount();
        AdShowCounter.setCount(count + 1);
        AdShowCounter.reset();
        ActionHandlerFactory.findLoader(adKey).show(owner, new AdSessionListener(this));
    }
}
