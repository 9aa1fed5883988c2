/*
 * Performs the scenes page's clipboard check for the main activity. It stores whether the
 * clipboard holds non-empty text under "virus_paste" and passes that flag to the main activity's
 * phone-done setter.
 */
package app.cleaner;

public class PasteCheckRunnable implements Runnable {
    public final VirusMainActivity page;

    public PasteCheckRunnable(VirusMainActivity virusMainActivity) {
        this.page = virusMainActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!StringUtils2.isNotEmpty((CharSequence) ClipboardUtils.getClipboardText())) {
            MmkvSettings.putBoolean("virus_paste", false);
            VirusMainActivity.setPhoneDone(this.page, false);
            return;
        }
        MmkvSettings.putBoolean("virus_paste", true);
        VirusMainActivity.setPhoneDone(this.page, true);
    }
}
