/*
 * Runnable that, when run, passes the owning DotsRunnable's activity to
 * OptimizationActivity.invokeCancelScanAndFinish.
 */
package app.cleaner;

public class CallbackTask implements Runnable {
  public final DotsRunnable owner;

  public CallbackTask(DotsRunnable owner) {
    this.owner = owner;
  }

  @Override public void run() {
    OptimizationActivity.invokeCancelScanAndFinish(owner.activity);
  }
}
