/*
 * While holding the Journal's monitor, flushes its buffer and rotates it when needed, recording
 * failures in journal flags instead of throwing. Does nothing if the journal is not open or is
 * already closed.
 */
package app.cleaner;

import java.io.IOException;

public class FlushTask implements Runnable {
    public final Journal journal;

    public FlushTask(Journal journal) {
        this.journal = journal;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this.journal) {
            boolean z = this.journal.open;
            if (!z | this.journal.closed) {
                return;
            }
            try {
                this.journal.flushBuffer();
            } catch (IOException e) {
                this.journal.flushFailed = Boolean.TRUE.booleanValue();
            }
            try {
                if (this.journal.needsRotation()) {
                    this.journal.rotate();
                    // bytesWritten is reset only after rotate returns without error.
                    this.journal.bytesWritten = 0L;
                }
            } catch (IOException e2) {
                this.journal.rotateFailed = Boolean.TRUE.booleanValue();
                this.journal.rotateTimestamp = Timestamps.format(Timestamps.now());
            }
        }
    }
}
