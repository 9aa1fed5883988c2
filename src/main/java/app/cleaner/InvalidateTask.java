/*
 * Runnable that invalidates the snow view; reposting it after each draw keeps frames coming.
 */
package app.cleaner;

public class InvalidateTask implements Runnable {
    public final SnowView view;

    public InvalidateTask(SnowView snowView) {
        this.view = snowView;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.view.invalidate();
    }
}
