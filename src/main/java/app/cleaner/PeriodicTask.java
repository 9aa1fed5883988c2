/*
 * Repeats itself: each run refreshes HomeFragment's clean entry, then posts itself again on the
 * fragment's main handler after intervalMs. It keeps repeating until it is removed from that
 * handler.
 */
package app.cleaner;

public final class PeriodicTask implements Runnable {
    public final HomeFragment owner;
    public final long intervalMs;
    public PeriodicTask(HomeFragment owner, long intervalMs) { this.owner = owner; this.intervalMs = intervalMs; }
    @Override
    public void run() {
        HomeFragment.invokeRefreshCleanEntry(owner);
        HomeFragment.getMainHandler(owner).postDelayed(this, intervalMs);
    }
}
