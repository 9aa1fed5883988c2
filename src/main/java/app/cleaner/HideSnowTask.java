/*
 * Runnable scheduled by CooldownFinishTask; it reaches the activity through its owner chain and
 * shows the cool-down result.
 */
package app.cleaner;

public class HideSnowTask implements Runnable {
    public final CooldownFinishTask owner;

    public HideSnowTask(CooldownFinishTask cooldownFinishTask) {
        this.owner = cooldownFinishTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        CoolDownActivity.callShowCoolDownResult(this.owner.host.activity);
    }
}
