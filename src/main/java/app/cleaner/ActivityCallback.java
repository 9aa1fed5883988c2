/*
 * Ad callback for a CleanResultActivity: only a finished ad triggers action, calling showBackAd
 * with the held activity; dismissal and failure do nothing.
 */
package app.cleaner;

public final class ActivityCallback implements AdCallback2 {
    public final CleanResultActivity activity;

    public ActivityCallback(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFinished() {
        CleanResultActivity.showBackAd(activity);
    }

    @Override
    public void onAdFailed() {
    }
}
