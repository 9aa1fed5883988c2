/*
 * Feeds size totals from a background scan into HomeFragment's clean manager. Each tick pushes the
 * running total. On finish, the listener removes itself from the task before pushing the final
 * total. Start, error and progress callbacks are ignored.
 */
package app.cleaner;

public final class ProgressListener2 implements ScanCallback {
    public final HomeFragment owner;
    public final BackgroundTask task;

    public ProgressListener2(HomeFragment owner, BackgroundTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override public void onTick(long total_size) {
        HomeFragment.getCleanManager(owner).updateTotalSize(total_size);
    }

    @Override
    public void onFinish(long total_size) {
        task.removeListener(this);
        HomeFragment.getCleanManager(owner).updateTotalSize(total_size);
    }

    @Override public void onStart() {}

    @Override public void onError(@Nullable2 String p0) {}

    @Override public void onProgress(int p0) {}
}
