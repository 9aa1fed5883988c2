/*
 * Runnable that startScan submits to the executor; it registers a ScanSessionListener on the
 * BackgroundTask from ServiceLocator before starting the task, so the task's completion is
 * recorded.
 */
package app.cleaner;

public class ScanStarter implements Runnable {

    public final RubbishManager manager;

    public ScanStarter(RubbishManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BackgroundTask task = ServiceLocator.get(BackgroundTask.class);
        task.setCallback(new ScanSessionListener(this, task));
        task.start();
    }
    
}
