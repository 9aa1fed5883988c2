// Stand-in for okio's Source: a stream of bytes read into a buffer, with its timeout.
package app.cleaner;

import java.io.Closeable;
import java.io.IOException;

/** Supplies bytes. */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Deadline timeout();
}
