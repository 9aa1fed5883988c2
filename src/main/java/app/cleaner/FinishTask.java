/*
 * Runnable that calls resetState on the clean button that HomeTopCircleView.getCleanButton returns
 * for its owner.
 */
package app.cleaner;

public class FinishTask implements Runnable {
  public final HomeTopCircleView owner;

  public FinishTask(HomeTopCircleView owner) {
    this.owner = owner;
  }

  @Override public void run() {
    HomeTopCircleView.getCleanButton(owner).resetState();
  }
}
