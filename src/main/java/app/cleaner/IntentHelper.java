/*
 * Builds intents that open system settings pages for an app.
 */
package app.cleaner;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents into the system settings.
 */
public class IntentHelper {

    /**
     * The system's details page of the package (permissions, storage, uninstall).
     */
    public static Intent createAppDetailsIntent(String packageName) {
        // The data is a "package:" URI carrying the package name, which is the form this settings
        // action reads.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
