package app.cleaner;

public class ScanPollRunnable implements Runnable {

    public final OptimizationScenesActivity presenter;
    public final long intervalMs;

    public ScanPollRunnable(OptimizationScenesActivity presenter, long intervalMs) {
        this.presenter = presenter;
        this.intervalMs = intervalMs;
    }

    /**
     * Navigates only once the ad placement is ready and the page is in front;
     * otherwise it checks again.
     */
    @Override public void run() {
        String placementId = AdTypeCodes.selectPlacement(2, presenter.getOpenType());
        if (ActionHandlerFactory.isReady(placementId) && OptimizationScenesActivity.isForeground(presenter)) {
            // Animators are released before navigating to the result page.
            OptimizationScenesActivity.releaseAnimators(presenter);
            OptimizationScenesActivity.navigateToResult(presenter);
        } else {
            // Reposts itself, so polling continues every intervalMs until the condition holds.
            OptimizationScenesActivity.getHandler(presenter).postDelayed(this, intervalMs);
        }
    }
}
