/*
 * Worker thread that blocks on a queue and passes each task to CloudScanner.process one at a time,
 * on a background-priority thread, until quit() is called.
 */
package app.cleaner;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public class CloudScanThread extends Thread {
    public final CloudScanner scanner;
    public final BlockingQueue<ScanTask> queue;
    public volatile boolean stopped = false;

    public CloudScanThread(BlockingQueue<ScanTask> queue, CloudScanner scanner) {
        this.queue = queue;
        this.scanner = scanner;
    }

    public void quit() {
        // The flag is set before the interrupt so the catch block already sees stopped when take()
        // is woken.
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        setName("CloudScanDispatcher");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            try {
                ScanTask item = queue.take();
                scanner.process(item);
            } catch (Exception e) {
                e.printStackTrace();
                // Leave the loop once quit() has been called.
                if (stopped) {
                    return;
                }
            }
        }
    }
}
