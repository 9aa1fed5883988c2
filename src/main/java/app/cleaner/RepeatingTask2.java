/*
 * While the RippleView is running, spawns one ripple and reposts the view's ticker after the spawn
 * interval; once it stops, the chain ends.
 */
package app.cleaner;

public class RepeatingTask2 implements Runnable {
  public final RippleView owner;

  public RepeatingTask2(RippleView owner) {
    this.owner = owner;
  }

  @Override public void run() {
    if (RippleView.isRunning(owner)) {
      RippleView.spawnRipple(owner);
      owner.postDelayed(RippleView.getTicker(owner), RippleView.getSpawnInterval(owner));
    }
  }
}
