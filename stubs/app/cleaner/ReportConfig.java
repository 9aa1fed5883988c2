// Stand-in for the log-upload SDK's upload settings (the SDK is not here): where an upload goes, what it sends
// (its priority is worked out first, 2 meaning there is nothing to send) and how it ended.
package app.cleaner;

import java.util.Map;

/** One upload. */
public interface ReportConfig {
    String getUrl();

    int getPriority();

    Map<String, byte[]> getPayloads();

    void onSuccess();

    void onFailure(int code);
}
