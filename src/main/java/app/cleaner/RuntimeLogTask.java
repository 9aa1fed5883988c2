/*
 * Uploads one batch of log bundles taken from TLogManager's queue. getPriority splits the batch:
 * bundles whose channel height is 0 are joined into newline-separated text in logBuilder, and the
 * rest go to TLogManager's cache. getPayloads gzips that text as UTF-8 under the behaviors key, so
 * it sends nothing useful until getPriority has run. getLogText lets TLogManager re-cache the text
 * when the send fails.
 */
package app.cleaner;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuntimeLogTask extends AbstractUploadTask {

    public final List<LogBundle> bundles;
    /**
     * Reused buffer holding the text to send; rebuilt on each getPriority call.
     */
    public StringBuilder logBuilder = new StringBuilder();

    public RuntimeLogTask(LogListener sendCallback, List<LogBundle> items, String appId, String token) {
        super(sendCallback, appId, token);
        this.bundles = items;
    }

    @Override
    public String getUrl() {
        CommonLog.debug("bi url: %s", ReportUrl.buildUrl());
        return ReportUrl.buildUrl();
    }

    @Override
    public Map<String, byte[]> getPayloads() {
        TLogLogger.logDebug("RuntimeTask", "TLog report log: %s", getLogText());
        String json = getLogText();
        byte[] bytes = null;
        try {
            CommonLog.debug(">>>>RuntimeTask send %s", json);
            bytes = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            TLogLogger.logWarn("RuntimeTask", "TLog UnsupportedEncodingException errors %s", e.getMessage());
        }

        // Payload is built only from logBuilder; a batch with no height-0 bundles gives an empty
        // gzip stream.
        byte[] zipped = GzipUtils.gzipBytes(bytes);
        Map<String, byte[]> map = new HashMap<>();
        if (zipped == null) {
            return null;
        }
        map.put("behaviors", zipped);
        return map;
    }

    /**
     * Collects the lines to send now and hands the other items to the cache.
     *
     * @return 2 when there is nothing to send, otherwise 0
     */
    @Override
    public int getPriority() {
        // Clearing first means a repeated call rebuilds the text rather than appending the same
        // lines twice.
        if (logBuilder.length() > 0) {
            logBuilder.delete(0, logBuilder.length()); // reset
        }
        String item;
        for (LogBundle bundle : this.bundles) {
            item = formatItem(bundle);
            // Height 0 means send now; any other height sends the raw content to the cache
            // instead.
            if (bundle.getChannel().getHeight() == 0) {
                // Newlines go only between items: bundles A and B give "A\nB", with no trailing
                // newline.
                if (logBuilder.length() != 0) {
                    logBuilder.append("\n");
                }
                logBuilder.append(item);
            } else {
                TLogManager.getInstance().addToCache(bundle.getContent());
            }
        }
        // 2 marks an empty batch, for example when every bundle went to the cache.
        if (TextUtils.isEmpty(logBuilder.toString())) {
            return 2; // priority for empty
        } else {
            return 0;
        }
    }

    public String getLogText() {
        return logBuilder.toString();
    }

    /**
     * Gives the content only for height-0 bundles and an empty string otherwise; getPriority calls
     * it for every bundle but uses it only for height 0.
     */
    private String formatItem(LogBundle item) {
        String result = "";
        if (item.getChannel().getHeight() == 0) {
            result = item.getContent();
        }
        return result;
    }
}
