/*
 * Starts the main activity's scan sequence in a fixed order. It shows the rotating bar on the leak
 * loading progress view, starts the count animation, and then animates item 0 using the phone
 * wrapper view.
 */
package app.cleaner;

public class StartScanRunnable implements Runnable {
    public final VirusMainActivity page;

    public StartScanRunnable(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        VirusMainActivity virusMainActivity = this.page;
        VirusMainActivity.showRotatingBar(virusMainActivity, VirusMainActivity.getLeakLoadingProgress(virusMainActivity), this.page);
        VirusMainActivity.startCountAnimation(this.page);
        VirusMainActivity virusMainActivity2 = this.page;
        VirusMainActivity.animateItem(virusMainActivity2, 0, VirusMainActivity.getPhoneWrapper(virusMainActivity2));
    }
}
