/*
 * Performs a deferred one-time report: it sends the name to analytics, then sets its flag so that
 * later checks skip it.
 */
package app.cleaner;

public class DelayedLoader implements Runnable {
    public final MainApplication app;
    public final String packageName;

    public DelayedLoader(MainApplication app, String packageName) {
        this.app = app;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppDataAnalytics.getInstance().reportName(packageName);
        // The flag is written only after reportName returns.
        MmkvSettings.putBoolean(packageName, true);
    }

}
