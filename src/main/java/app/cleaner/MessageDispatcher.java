/*
 * Routes Handler messages to a scan callback; returning false for other what values lets the
 * Handler fall back to its own handleMessage.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 将 what 为 0 的消息转交给 {@link #delegate} 处理的 Handler 回调;
 */
public class MessageDispatcher implements Handler.Callback {
    public final ScanCallback3 delegate;

    public MessageDispatcher(ScanCallback3 scanCallback) {
        delegate = scanCallback;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0:
                // cast throws if obj is not a ScanResult; a null obj passes through as null.
                delegate.onScanResult(ScanCallback3.ScanResult.class.cast(msg.obj));
                return true;
        }
        return false;
    }
}
