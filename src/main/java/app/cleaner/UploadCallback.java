/*
 * Upload callback contract: progress percent, cancel, a tag, and byte payloads by name.
 */
package app.cleaner;

import java.util.Map;

    public interface UploadCallback {
        void onProgress(int percent);
        void cancel();
        String getTag();
        Map<String, byte[]> getPayloads();
    }
