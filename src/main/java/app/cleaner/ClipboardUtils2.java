/*
 * Static helpers over the system clipboard service obtained through AppContext: one empties the
 * primary clip, the other reads the text of its first item. Both methods are static synchronized,
 * so within this process a clear and a read never run at the same time, and both catch exceptions
 * instead of throwing.
 */
package app.cleaner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils2 {
   
    
    // 清空剪贴板数据
    public static synchronized void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager)AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // The current primary clip is set back first, then replaced with a plain-text clip
                // whose label and text are empty strings.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }    
    
    // 获取剪贴板所的内容
    public static synchronized String getClipboardText() {
    	try {
    		String text = "";
            ClipboardManager clipboardManager = (ClipboardManager)AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Only item 0 is read; a missing service, a missing or itemless clip, empty text
                // and any exception all end in an empty string being returned.
                if (clipboardManager.hasPrimaryClip() && clipData != null && clipData.getItemCount() > 0) { 
                    text = String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
                    if (TextUtils.isEmpty(text)) {  
                        return ""; 
                    } else {
                        return text; 
                    }
                }
            }  
    	} catch (Exception e) {
    		
    	}
        return "";
    }

    
    
    
}
