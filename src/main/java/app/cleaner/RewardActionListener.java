/*
 * Forwards reward-ad callbacks to the activity held by the launcher. A close finishes that
 * activity, and a reward applies its stored fun type.
 */
package app.cleaner;

public class RewardActionListener implements AdCallback2 {
    public final SecurityCheckLauncher host;

    @Override
    public void onReady() {
    }

    @Override
    public void onClose() {
        host.host.finish();
    }

    @Override
    public void onReward() {
        RewardLoadingActivity.dispatchReward(host.host);
    }

    public RewardActionListener(SecurityCheckLauncher host) {
        this.host = host;
    }
}
