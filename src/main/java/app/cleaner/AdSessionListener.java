/*
 * Ties the home ad loop to an exit ad session. Dismissing the ad stops HomeAdLooper, and reopening
 * restarts it with the application context. Idle does nothing.
 */
package app.cleaner;

public class AdSessionListener implements AdCallback {
    public final ExitAdHandler owner;
    public AdSessionListener(ExitAdHandler owner) { this.owner = owner; }
    @Override
    public void onAdDismissed() {
        HomeAdLooper.getInstance().stop();
    }
    @Override
    public void onAdReopened() {
        HomeAdLooper.getInstance().start(AppContext.getContext());
    }
    @Override public void onAdIdle() {}
}
