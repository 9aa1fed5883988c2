// Stand-in for the mediation ad SDK: its own full-screen ad screen, opened when the app asks for a
// full-screen ad while its activity is already finishing (the SDK's ad screen does not need the
// caller's window). It shows the plain ad page: the action line is a click, any other tap closes.
package app.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AdPageActivity extends Activity {

    private static Runnable pendingClick;
    private static Runnable pendingClose;

    private Runnable onClick;
    private Runnable onClose;

    static void open(Activity from, Runnable onClick, Runnable onClose) {
        pendingClick = onClick;
        pendingClose = onClose;
        from.startActivity(new Intent(from, AdPageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onClick = pendingClick;
        onClose = pendingClose;
        pendingClick = null;
        pendingClose = null;
        setContentView(AdDefaults.buildPage(this, () -> {
            if (onClick != null) {
                onClick.run();
            }
        }, this::finish));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onClose != null) {
            Runnable close = onClose;
            onClose = null;
            close.run();
        }
    }
}
