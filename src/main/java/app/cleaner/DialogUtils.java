/*
 * Shows or dismisses a dialog only when its Activity context is not finishing and its showing
 * state makes the call meaningful. Any Throwable is discarded, so callers need no try block of
 * their own.
 */
package app.cleaner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class DialogUtils {
    public static final String TAG = "DialogUtils";
    public static final boolean DEBUG = BuildInfo.DEBUG;

    /**
     * A null dialog or a finishing Activity returns silently; a dialog that is already hidden is
     * left alone.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Does nothing if the dialog is already showing, so repeated calls never stack show requests.
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }

            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Throwable e) {
        }
    }
}
