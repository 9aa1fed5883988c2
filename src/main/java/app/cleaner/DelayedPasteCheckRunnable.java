/*
 * Reads the clipboard, stores whether it holds non-empty text under the "virus_paste" setting, and
 * passes the same flag to the scenes activity.
 */
package app.cleaner;

public class DelayedPasteCheckRunnable implements Runnable {
    public final VirusScenesActivity page;

    public DelayedPasteCheckRunnable(VirusScenesActivity virusScenesActivity) {
        this.page = virusScenesActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A null or empty clipboard string takes the false branch, and both branches write the
        // setting and the page flag together so the two agree.
        if (!StringUtils2.isNotEmpty((CharSequence) ClipboardUtils.getClipboardText())) {
            MmkvSettings.putBoolean("virus_paste", false);
            VirusScenesActivity.setPasteEnabled(this.page, false);
            return;
        }
        MmkvSettings.putBoolean("virus_paste", true);
        VirusScenesActivity.setPasteEnabled(this.page, true);
    }
}
