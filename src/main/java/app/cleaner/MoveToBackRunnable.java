/*
 * Runs after the exit page delay. It returns MainActivity to the first tab when a tab helper
 * exists, then moves the task to the background.
 */
package app.cleaner;

public class MoveToBackRunnable implements Runnable {
    public final MainActivity owner;
    public MoveToBackRunnable(MainActivity owner) { this.owner = owner; }
    @Override
    public void run() {
        if (MainActivity.getTabHelper(owner) != null) {
            MainActivity.getTabHelper(owner).selectTab(0);
        }
        owner.moveTaskToBack(false);
    }
}
