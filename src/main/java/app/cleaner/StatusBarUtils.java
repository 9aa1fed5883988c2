/*
 * Sets the status bar colour of one activity and the contrast of its icons in a single call, by
 * changing window flags and the decor view's system UI flags.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of an activity.
 */
public class StatusBarUtils {

    /**
     * When enabled, sets the status bar to the colour resource; with darkText the bar's icons and
     * text are drawn dark, otherwise light.
     */
    public static void setStatusBarColor(Activity activity, boolean enabled, int colorRes, boolean darkText) {
        if (!enabled) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system bar backgrounds drawn, otherwise
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        // Starts from the current flags so the other system UI bits are kept; only the
        // light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
