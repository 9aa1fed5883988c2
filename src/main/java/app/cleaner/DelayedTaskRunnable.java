/*
 * Runnable that, when run, asks VirusScenesActivity to show the privacy stage for the activity
 * held by its ScanStepListener owner.
 */
package app.cleaner;

public class DelayedTaskRunnable implements Runnable {

    public final VirusScenesActivity.ScanStepListener owner;

    public DelayedTaskRunnable(VirusScenesActivity.ScanStepListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        VirusScenesActivity.callShowPrivacyStage(owner.activity);
    }
}
