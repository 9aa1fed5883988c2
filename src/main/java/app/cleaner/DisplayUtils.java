/*
 * One static helper that converts sp to px through the system display metrics, so the user's font
 * scale is applied.
 */
package app.cleaner;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * sp to px by the display's scaled density.
 */
public class DisplayUtils {

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
