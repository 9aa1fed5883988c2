// Stand-in for okio's Buffer: bytes held in memory, here those of the JDK's byte array stream.
package app.cleaner;

import java.io.ByteArrayOutputStream;

/** Bytes in memory. */
public class Buffer extends ByteArrayOutputStream {
}
