/*
 * Ignores incoming frames. onData skips the payload's byte count so the source stays positioned
 * after it, headers and trailers are accepted, and errors are dropped.
 */
package app.cleaner;

import java.io.IOException;
import java.util.List;

public final class FrameHandler implements FrameListener {
    @Override
    public boolean onData(int i, FrameSource frameSource, int j, boolean z) throws IOException {
        frameSource.skip(j);
        return true;
    }

    @Override
    public void onError(int i, ErrorCode errorCode) {
    }

    @Override
    public boolean onHeaders(int i, List<Header> list) {
        return true;
    }

    @Override
    public boolean onTrailers(int i, List<Header> list, boolean z) {
        return true;
    }
}
