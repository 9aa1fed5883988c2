/*
 * Runnable that starts a VirusScenesActivity's scan visuals. It shows the loading bar for the
 * privacy loading oval, starts the scan animation, then runs step animation 0 on the wrapper
 * layout.
 */
package app.cleaner;

public class FileCleanRunnable implements Runnable {

    public final VirusScenesActivity cleaner;

    public FileCleanRunnable(VirusScenesActivity cleaner){
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        VirusScenesActivity.showLoadingBarFor(cleaner, VirusScenesActivity.getPrivacyLoadingOval(cleaner), cleaner);
        VirusScenesActivity.startScanAnimation(cleaner);
        // 启动扫描动画
        VirusScenesActivity.runStepAnimation(cleaner, 0, VirusScenesActivity.getWrapperLayout(cleaner));
    }
}
