/*
 * Shows the type of each item in the transition activity's list, one at a time. While the list
 * size exceeds the current index, it writes "正在" plus that item's type text, calls takeVirusIndex,
 * and posts the activity's type-text task after 1000 ms. Once the index reaches the list size,
 * nothing is shown or posted; for example, with 3 items and an index of 3 it does nothing.
 */
package app.cleaner;

public class VirusTypeTicker implements Runnable {
    public final VirusTransitionActivity host;

    public VirusTypeTicker(VirusTransitionActivity virusTransitionActivity) {
        this.host = virusTransitionActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (VirusTransitionActivity.getVirusList(this.host).size() > VirusTransitionActivity.getVirusIndex(this.host)) {
            VirusTransitionActivity.getDetailText(this.host).setText("正在" + ((VirusInfo) VirusTransitionActivity.getVirusList(this.host).get(VirusTransitionActivity.getVirusIndex(this.host))).getVirusTypeEnum().getText());
            VirusTransitionActivity.takeVirusIndex(this.host);
            VirusTransitionActivity.getHandler(this.host).postDelayed(VirusTransitionActivity.getTypeTextTask(this.host), 1000);
        }
    }
}
