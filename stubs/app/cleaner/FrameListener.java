// Stand-in for OkHttp's HTTP/2 PushObserver (OkHttp is not served here): told of a pushed stream's headers, data,
// trailers and errors; returning true cancels the stream.
package app.cleaner;

import java.io.IOException;
import java.util.List;

/** Receives a pushed HTTP/2 stream. */
public interface FrameListener {
    boolean onData(int streamId, FrameSource source, int byteCount, boolean last) throws IOException;

    void onError(int streamId, ErrorCode errorCode);

    boolean onHeaders(int streamId, List<Header> headers);

    boolean onTrailers(int streamId, List<Header> trailers, boolean last);
}
