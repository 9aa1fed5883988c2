package app.cleaner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CacheFileTask extends AbstractUploadTask {
    public String path;

    public CacheFileTask(LogListener sendCallback, String appId, String token) {
        super(sendCallback, appId, token);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getUrl() {
        return ReportUrl.buildUrl();
    }

    @Override
    public Map<String, byte[]> getPayloads() {
        FileInputStream fileInputStream = null;
        try {
            Map<String, byte[]> map = new HashMap<>();
            CommonLog.error(">>>TmpPath : %s", path);
            fileInputStream = new FileInputStream(path);

            byte[] bys = null;

            // For an empty file the loop never runs, and an empty array is compressed.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] tempBytes = new byte[1024];

            // The last byte of each chunk is held back and written before the next chunk,
            // so the file's final byte, the newline that ends the last line, is never written.
            int lastValidByte = -1;
            int n = -1;
            // read never returns 0 for a non-empty buffer, so n is at least 1 and n - 1 is a valid
            // index.
            while ((n = fileInputStream.read(tempBytes)) != -1) {
                // -1 means no byte is held yet, so nothing is written before the first chunk
                if (lastValidByte != -1) {
                    os.write(lastValidByte);
                }
                lastValidByte = tempBytes[n - 1] & 0xFF;
                os.write(tempBytes, 0, n - 1);
            }

            bys = os.toByteArray();

            // new String decodes with the platform charset, which only affects this log line.
            CommonLog.error(">>>>CacheTask send %s", new String(bys));
            byte[] zipped = GzipUtils.gzipBytes(bys);
            if (zipped != null) {
                map.put("behaviors", zipped);
                return map;
            }
            // The finally block still closes the stream on this return and on every other exit.
            return null;
        } catch (Throwable e) {
            // unreadable file or failed compression: nothing to send
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ex) {
            }
        }

        return null;
    }

}
