/*
 * Runnable that, when run, has VirusMainActivity show the privacy result for the activity held by
 * its ScanItemAnimatorListener owner.
 */
package app.cleaner;

public class ScanRunnable implements Runnable {

    public final VirusMainActivity.ScanItemAnimatorListener owner;

    public ScanRunnable(VirusMainActivity.ScanItemAnimatorListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        VirusMainActivity.showPrivacyResult(owner.activity);
    }
}
