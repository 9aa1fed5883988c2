/*
 * Static helpers that read and empty the system clipboard through the application context from
 * AppContext. Both methods are synchronized on the class, so a clear and a read never overlap.
 * Failures are kept inside each method: clearing prints the exception, and reading returns an
 * empty string.
 */
package app.cleaner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切板工具类
 */
public class ClipboardUtils {

    /**
     * 清空剪切板
     *
     */
    public static synchronized void clearClipboard() {
        // If the service lookup gives null, nothing is done and no error is raised.
        ClipboardManager clipboardManager = (ClipboardManager) AppContext
                .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboardManager) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // The clip is not removed. It is replaced by a plain-text clip whose label and
                // text are both empty, so later reads see empty text.
                ClipData data = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 得到剪切板内容
     *
     */
    public static synchronized String getClipboardText() {
        String content = "";
        try {
            ClipboardManager clipboardManager = (ClipboardManager) AppContext
                    .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == clipboardManager) {
                return content;
            }
            ClipData data = clipboardManager.getPrimaryClip();
            // hasPrimaryClip, a non-null clip and at least one item must all hold before item 0 is
            // read, which keeps getItemAt(0) in range.
            if (clipboardManager.hasPrimaryClip() && data != null
                    && data.getItemCount() > 0) {
                content = String.valueOf(clipboardManager.getPrimaryClip()
                        .getItemAt(0).getText());
                if (!TextUtils.isEmpty(content)) {
                    return content;
                }
            }
        } catch (Exception e) {

        }

        // This returns "" when there is no manager, no clip, no items, empty text, or any
        // exception.
        return content;
    }
}
