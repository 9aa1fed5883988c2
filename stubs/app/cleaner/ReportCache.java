// Stand-in for the log-upload SDK's local cache: log lines that were not sent are appended to a file in the app's
// files folder; before an upload they move to a pending file, which an upload task sends and which is deleted
// once it went through (a failed one is sent again next time).
package app.cleaner;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Unsent log lines on disk. */
public class ReportCache {
    public final File cacheFile;

    public final File pendingFile;

    public final String cryptoKey;

    public final String appId;

    public final String token;

    private boolean reporting;

    public ReportCache(Context context, String cryptoKey, String appId, String token) {
        this.cacheFile = new File(context.getFilesDir(), "tlog_cache");
        this.pendingFile = new File(context.getFilesDir(), "tlog_cache.tmp");
        this.cryptoKey = cryptoKey;
        this.appId = appId;
        this.token = token;
    }

    public synchronized void append(String content) {
        try (OutputStream out = new FileOutputStream(cacheFile, true)) {
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("ReportCache", "cannot keep log line", e);
        }
    }

    public synchronized boolean isReporting() {
        return reporting;
    }

    public synchronized void setReporting(boolean reporting) {
        this.reporting = reporting;
    }

    /** Whether a pending file is there to send, moving the cached lines into it when there is none. */
    public synchronized boolean isTmpFileReady() {
        return pendingFile.isFile() || cacheFile.length() > 0 && cacheFile.renameTo(pendingFile);
    }

    public AbstractUploadTask pollTask() {
        CacheFileTask task = new CacheFileTask(new LogListener() {
            @Override
            public void onLog(int errCode, String tag, Object object) {
                setReporting(false);
            }

            @Override
            public void onMessage(String message) {
                if ("0".equals(message)) {
                    pendingFile.delete();
                }
                setReporting(false);
            }
        }, appId, token);
        task.setPath(pendingFile.getPath());
        return task;
    }
}
