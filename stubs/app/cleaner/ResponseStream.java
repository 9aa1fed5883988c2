// Stand-in for the cloud virus-scan SDK: the body of a cloud answer, read through its InputSource.
package app.cleaner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ResponseStream {

    public interface InputSource {
        int read(byte[] buffer) throws IOException;
    }

    public final InputSource source;

    public ResponseStream(byte[] body) {
        this.source = new ByteArrayInputStream(body)::read;
    }
}
