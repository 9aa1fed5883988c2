/*
 * Turns upload results into status codes for TLogManager.onSendResult: a message of exactly "0"
 * gives 0, any other message -1, and an onLog call -4. Any non-zero status makes the manager cache
 * the batch text.
 */
package app.cleaner;

import android.text.TextUtils;

public class SendResultCallback implements LogListener {

    public final TLogManager manager;

    public SendResultCallback(TLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(String s) {
        TLogLogger.logInfo("TLogManager", "TLog runtimeTask send success : %s  ", s);
        if (!TextUtils.isEmpty(s) && "0".equals(s)) {
            manager.onSendResult(0);
        } else {
            manager.onSendResult(-1);
        }
    }

    @Override
    public void onLog(int type, String tag, Object msg) {
        manager.onSendResult(-4);
    }

}
