/*
 * Source wrapper that brackets every read and close of the underlying source with the
 * AsyncTimeout's enter and exit calls, and exposes that same timeout as its deadline.
 */
package app.cleaner;

import java.io.IOException;

public class TimeoutSource implements Source {
    public final AsyncTimeout timeout;
    public final Source source;

    public TimeoutSource(AsyncTimeout asyncTimeout, Source source) {
        this.timeout = asyncTimeout;
        this.source = source;
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        this.timeout.enter();
        long read;
        try {
            try {
                read = this.source.read(buffer, byteCount);
            } catch (IOException e) {
                // Each IOException is handed to newTimeoutException, and whatever that returns is
                // what gets thrown.
                throw this.timeout.newTimeoutException(e);
            }
        } catch (Throwable th) {
            // Any throwable, including the converted one, leads to exit(false) before it
            // propagates, so every call that gets past enter ends with exactly one exit.
            this.timeout.exit(false);
            throw th;
        }
        // exit(true) is reached only after a successful read; its return value is ignored.
        this.timeout.exit(true);
        return read;
    }

    @Override
    public Deadline timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        // close follows the same enter, exit(false) on failure, exit(true) on success pairing as
        // read.
        this.timeout.enter();
        try {
            try {
                this.source.close();
            } catch (IOException e) {
                throw this.timeout.newTimeoutException(e);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public String toString() {
        return "AsyncTimeout.source(" + this.source + ")";
    }
}
