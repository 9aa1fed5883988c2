/*
 * Builds an AlertDialog with the positive button as continue and the negative button as exit. Both
 * listener overloads reduce to the Runnable version through method references, so either listener
 * type behaves the same. Button colours are set after show, because getButton only returns the
 * buttons once the dialog has been shown.
 */
package app.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The "leave the page?" dialog: a continue button that keeps the user on the page and an exit
 * button, each in its own colour.
 */
public class ConfirmDialogHelper {

    public static AlertDialog show(Activity activity, String title, String message, String continueText,
                                   String exitText, GarbageExitDialogOkListener listener,
                                   int continueColor, int exitColor) {
        // The method references bind listener at this call, so a null listener fails here instead
        // of on a later click.
        return show(activity, title, message, continueText, exitText, listener::onContinue,
                listener::onExitConfirmed, continueColor, exitColor);
    }

    public static AlertDialog show(Activity activity, String title, String message, String continueText,
                                   String exitText, GarbageExitDialogListener listener,
                                   int continueColor, int exitColor) {
        return show(activity, title, message, continueText, exitText, listener::onContinue,
                listener::onExitConfirmed, continueColor, exitColor);
    }

    /**
     * Back or a touch outside counts as continue. Nothing is shown for a finishing activity.
     */
    public static AlertDialog show(Activity activity, String title, String message, String continueText,
                                   String exitText, Runnable onContinue, Runnable onExit,
                                   int continueColor, int exitColor) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(continueText, (d, which) -> onContinue.run())
                .setNegativeButton(exitText, (d, which) -> onExit.run())
                .setOnCancelListener(d -> onContinue.run())
                .create();
        if (activity.isFinishing()) {
            // A finishing activity gets the dialog back unshown, since showing it would attach a
            // window to an activity that is going away.
            return dialog;
        }
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(continueColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(exitColor);
        return dialog;
    }
}
