package app.cleaner;

public class ScanPollRunnable implements Runnable {

    public final OptimizationScenesActivity presenter;
    public final long intervalMs;

    public ScanPollRunnable(OptimizationScenesActivity presenter, long intervalMs) {
        this.presenter = presenter;
        this.intervalMs = intervalMs;
    }

    /**
     * Navigates only once the ad placement is ready and the presenter reports it is scanning;
     * otherwise it checks again.
     */
    @Override public void run() {
        String placementId = AdTypeCodes.selectPlacement(2, presenter.getOpenType());
        if (ActionHandlerFactory.isReady(placementId) && presenter.isScanning()) {
            // Animators are released before navigating to the result page.
            presenter.releaseAnimators();
            presenter.navigateToResult();
        } else {
            // Reposts itself, so polling continues every intervalMs until the condition holds.
            presenter.getHandler().postDelayed(this, intervalMs);
        }
    }
}
