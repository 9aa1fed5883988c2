// Stand-in for the log SDK's journal: log text gathered in memory and flushed to its file, which is rotated (kept
// as one older file, then started anew) once it reaches its size limit.
package app.cleaner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A log file with its buffer. */
public class Journal {
    public final File file;

    public final long maxBytes;

    public final StringBuilder buffer = new StringBuilder();

    public boolean open = true;

    public boolean closed;

    public boolean flushFailed;

    public boolean rotateFailed;

    public String rotateTimestamp;

    public long bytesWritten;

    public Journal(File file, long maxBytes) {
        this.file = file;
        this.maxBytes = maxBytes;
    }

    public void flushBuffer() throws IOException {
        if (buffer.length() == 0) {
            return;
        }
        byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        }
        bytesWritten += bytes.length;
        buffer.setLength(0);
    }

    public boolean needsRotation() {
        return file.length() >= maxBytes;
    }

    public void rotate() throws IOException {
        File older = new File(file.getPath() + ".1");
        if (older.exists() && !older.delete() || !file.renameTo(older)) {
            throw new IOException("cannot rotate " + file);
        }
    }
}
