/*
 * Runnable posted by SnowView's end timer that clears the shared createSnow flag through the view.
 */
package app.cleaner;

public class StopSnowTask implements Runnable {
    public final SnowView view;

    public StopSnowTask(SnowView snowView) {
        this.view = snowView;
    }

    @Override // java.lang.Runnable
    public void run() {
        SnowView.stopSnowCreation(this.view);
    }
}
