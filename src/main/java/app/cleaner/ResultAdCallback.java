/*
 * Ad callback passed by reportPvShow. Closing the ad opens the result page through the activity's
 * static entry point; the load and failure callbacks do nothing.
 */
package app.cleaner;

public class ResultAdCallback implements AdCallback2 {

    public final VirusTransitionScenesActivity activity;

    public ResultAdCallback(VirusTransitionScenesActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onAdLoaded() {

    }

    @Override

    public void onAdFailed() {

    }

    @Override

    public void onAdClosed() {

        VirusTransitionScenesActivity.openResultPageFrom(activity);

    }

}
