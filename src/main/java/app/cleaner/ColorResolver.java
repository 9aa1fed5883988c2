/*
 * Context-based resource helpers. resolveColor is the single colour path, with resolve and
 * getColor as aliases of it. Drawables and permission checks go straight to ContextCompat, and
 * getString takes no Context and forwards to ColorResolver2.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables and permission checks for a given Context. A colour id may also be a theme
 * attribute, which is resolved through the Context's theme.
 */
public class ColorResolver {

    public static int resolveColor(Context context, int resId) {
        // A theme attribute id reports the resource type name attr; any other id is loaded as a
        // colour resource.
        if ("attr".equals(context.getResources().getResourceTypeName(resId))) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(resId, value, true);
            // With resolveRefs true, an attribute that points at a colour resource leaves
            // resourceId set, and that resource is loaded. A literal colour in the theme gives
            // resourceId 0, with the colour itself in data.
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int resolve(Context context, int resId) {
        return resolveColor(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return resolveColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static String getString(int resId, Object... args) {
        return ColorResolver2.getString(resId, args);
    }
}
