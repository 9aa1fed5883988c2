/*
 * Static helpers that read and clear the system clipboard's primary clip, using a context taken
 * from AppContext once at class load.
 */
package app.cleaner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    public static final Context context = AppContext.getContext();

    public static boolean hasText() {
        String text = getText();
        // Text made only of whitespace counts as absent.
        return text != null && text.trim().length() > 0;
    }

    public static String getText() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        try {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Only the first item is read. A missing or empty clip yields null, and so does any
            // exception thrown while reading.
            if (primaryClip == null || primaryClip.getItemCount() == 0) {
                return null;
            }
            return primaryClip.getItemAt(0).coerceToText(context).toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        try {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() != 0) {
                // The clip is replaced with an empty plain-text clip only when a clip with items
                // exists; any failure is ignored.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
            }
        } catch (Exception unused) {
        }
    }
}
