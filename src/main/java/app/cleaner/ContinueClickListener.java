/*
 * Dismisses whichever dialog it is attached to, for any button index, with no other effect.
 */
package app.cleaner;

import android.content.DialogInterface;

/**
 * "Continue" button of the no-network dialog: closes the dialog.
 */
public class ContinueClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
