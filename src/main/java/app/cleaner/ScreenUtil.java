/*
 * Returns the width or height in pixels from the activity's display metrics, or from the system
 * resources when the activity is null.
 */
package app.cleaner;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * The screen's width in pixels for 0, its height for any other value.
     */
    public static int getDimension(Activity activity, int which) {
        DisplayMetrics metrics = activity != null
                ? activity.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        return which == 0 ? metrics.widthPixels : metrics.heightPixels;
    }
}
