/*
 * Builds the log upload address by appending the api/log/ path to a base address.
 */
package app.cleaner;

import android.text.TextUtils;

public class ReportUrl {
    /**
     * 网关地址
     */
    private static final String SERVER_BASE_URL = "https://gateway.example/";
    private static final String REPORT_API_V = "api/log/";

    /**
     * @param BASE_URL 上传地址, 为空时使用网关地址
     * @return 上报地址
     */
    private static String buildUrl(String BASE_URL) {
        StringBuilder builder = new StringBuilder();
        // A null or empty base falls back to the gateway address, so buildUrl("") gives the
        // gateway address followed by api/log/.
        if (!TextUtils.isEmpty(BASE_URL)) {
            builder.append(BASE_URL);
        } else {
            builder.append(SERVER_BASE_URL);
        }
        builder.append(REPORT_API_V);
        return builder.toString();
    }

    /**
     * 默认的上报日志地址
     * @return 上报地址
     */
    public static String buildUrl() {
        // Always passes an empty base, so the default address is the gateway plus the API path.
        return buildUrl("");
    }

}
