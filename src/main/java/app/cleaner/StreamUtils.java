/*
 * Reads a response source to its end and decodes it with the platform default charset, returning
 * null when reading throws.
 */
package app.cleaner;

import java.io.ByteArrayOutputStream;

public class StreamUtils {

    public static String readToString(ResponseStream.InputSource source){
        int len;
        byte[] buffer = new byte[1024];
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);
            // Reading stops only on a negative count; zero-length reads are skipped and the loop
            // keeps going.
            while ((len = source.read(buffer)) >= 0) {
                if (len > 0) {
                    baos.write(buffer, 0, len); }
            }
            String content = new String(baos.toByteArray());
            return content;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
