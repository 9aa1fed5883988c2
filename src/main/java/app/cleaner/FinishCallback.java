/*
 * Ad callback that finishes the held CleanResultActivity when the ad is dismissed or finished; a
 * failed ad leaves it open.
 */
package app.cleaner;

public final class FinishCallback implements AdCallback2 {
    public final CleanResultActivity activity;

    public FinishCallback(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.finish();
    }

    @Override
    public void onAdFinished() {
        activity.finish();
    }

    @Override
    public void onAdFailed() {
    }
}
