/*
 * Dialog button handler that dismisses the dialog before NetworkUtils2 opens the wireless
 * settings; it does not check which button was pressed.
 */
package app.cleaner;

import android.content.Context;
import android.content.DialogInterface;

/**
 * "Settings" button of the no-network dialog: closes the dialog and opens the system settings.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public SettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NetworkUtils2.openWirelessSettings(context);
    }
}
