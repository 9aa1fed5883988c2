/*
 * Gzip-compresses data in memory. gzipBytes wraps a byte array in streams and lets gzipStream copy
 * it through a GZIPOutputStream in 1024-byte reads. A failure inside gzipStream is logged rather
 * than thrown, so gzipBytes then returns whatever reached the buffer, possibly nothing, but never
 * null.
 */
package app.cleaner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtils {

    public static byte[] gzipBytes(byte[] bytes) {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gzipStream(in, out);
        // Read before flush and close; the array stream keeps its bytes in memory, so closing
        // afterwards does not change the result.
        byte[] zipped = out.toByteArray();
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return zipped;
    }


    /**
     * Compress the data stream.
     */
    public static void gzipStream(InputStream in, OutputStream os) {
        try {
            GZIPOutputStream gos = new GZIPOutputStream(os);
            byte[] buff = new byte[1024];
            int index = 0;
            while ((index = in.read(buff, 0, 1024)) != -1) {
                gos.write(buff, 0, index);
            }
            // finish writes the last compressed block and the gzip trailer; without it the output
            // could not be decompressed.
            gos.finish();
            gos.flush();
            try {
                gos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            TLogLogger.logException(e);
        }
    }

}
