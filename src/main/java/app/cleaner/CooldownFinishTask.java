/*
 * Runnable posted by SnowStartTask that tears down the cooling scene. It clears and hides the
 * falling snow, fades out and hides the fan and temperature views, and stops any running
 * temperature animator. Half a second later HideSnowTask shows the result.
 */
package app.cleaner;

import android.view.View;

public class CooldownFinishTask implements Runnable {
    public final SnowStartTask host;

    public CooldownFinishTask(SnowStartTask snowStartTask) {
        this.host = snowStartTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        CoolDownActivity.getFallingView(this.host.activity).reset();
        CoolDownActivity.getFallingView(this.host.activity).setVisibility(8);
        View centerFanLayout = CoolDownActivity.getCenterFanLayout(this.host.activity);
        AnimUtils.animateOut(centerFanLayout, 500);
        View tempViewLayout = CoolDownActivity.getTempViewLayout(this.host.activity);
        tempViewLayout.setVisibility(8);
        // The animator may not exist yet, so cancel runs only when there is one.
        if (CoolDownActivity.getTempCoolAnimator(this.host.activity) != null) {
            CoolDownActivity.getTempCoolAnimator(this.host.activity).cancel();
        }
        CoolDownActivity.getCenterFanLayout(this.host.activity).setVisibility(8);
        CoolDownActivity.getFallingView(this.host.activity).reset();
        CoolDownActivity.getMainHandler(this.host.activity).postDelayed(new HideSnowTask(this), 500L);
    }
}
