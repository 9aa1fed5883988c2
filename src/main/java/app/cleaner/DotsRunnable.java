/*
 * Runnable that, when it runs, schedules a CallbackTask on the activity's main handler 1.5 seconds
 * later.
 */
package app.cleaner;

/**
 * Posted once the optimized apps are listed; it leaves them on screen for a moment and then
 * posts the task that ends the screen.
 */
public class DotsRunnable implements Runnable {

    /**
     * Delay in milliseconds between this runnable running and the closing task.
     */
    public static final long SHOW_LIST_MS = 1500L;

    public final OptimizationActivity activity;

    public DotsRunnable(OptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainHandler.postDelayed(new CallbackTask(this), SHOW_LIST_MS);
    }
}
