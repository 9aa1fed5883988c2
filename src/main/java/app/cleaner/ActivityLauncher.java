/*
 * Thin forward to ActivityStarter, so an unknown path throws the same IllegalArgumentException.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens a screen by its route path, as ActivityStarter does.
 */
public final class ActivityLauncher {

    public static void startActivity(Context context, Bundle bundle, String path) {
        ActivityStarter.startActivity(context, bundle, path);
    }
}
