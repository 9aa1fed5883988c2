package app.cleaner;

public final class CleanAdCallback implements AdCallback2 {
    public final CommonCleanActivity activity;

    public CleanAdCallback(CommonCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFinished() {
        // When the ad finishes, requests placement 32's ad, then opens the result page with hasAd
        // true.
        CommonCleanActivity.launchRoute(activity);
        CommonCleanActivity.setActivityDebugMode(activity, true);
    }

    @Override
    public void onAdFailed() {
        CommonCleanActivity.setActivityDebugMode(activity, false);
    }
}
