/*
 * Serves as the AdLoadCallback for RewardLoadingActivity. execute picks a placement name from code
 * 42 and the host's open type. If that placement is supported and the host is not finishing, it
 * stops HomeAdLooper, increments and saves the load count, then shows the ad with a
 * RewardActionListener.
 */
package app.cleaner;

public class SecurityCheckLauncher implements AdLoadCallback {

    public final RewardLoadingActivity host;

    public SecurityCheckLauncher(final RewardLoadingActivity activity) {
        host = activity;
    }

    @Override
    public void execute() {
        final String adActionName = AdTypeCodes.selectPlacement(42, host.getOpenType());

        if (ActionHandlerFactory.isSupported(adActionName)) {
            // A finishing host returns before the counter or looper is touched.
            if (host.isFinishing()) {
                return;
            }
            HomeAdLooper.getInstance().stop();
            // The count is raised and saved before showAd, so it counts every attempt whatever the
            // ad's outcome.
            AdLoadState.setLoadCount(AdLoadState.getLoadCount() + 1);
            AdLoadState.saveState();

            ActionHandlerFactory.create(adActionName).showAd(host, new RewardActionListener(this));
        }
    }

    @Override
    public void onAdFailed(final AdError error) {
        // With no reward ad, the type stays locked and the loading page closes.
        host.finish();
    }

    /**
     * Left empty, so this failure keeps the host open, unlike onAdFailed.
     */
    @Override
    public void onFailure(final AbstractWrapperAd ad) {

    }
}
