// Stand-in for okio's BufferedSource as an HTTP/2 stream's data: bytes that can be skipped.
package app.cleaner;

import java.io.IOException;

/** A stream's data. */
public interface FrameSource {
    void skip(long byteCount) throws IOException;
}
