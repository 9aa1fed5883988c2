/*
 * Handles the exit dialog that GarbageCleanActivity shows after a scan: continuing clears the
 * back-click flag, and confirming finishes the activity.
 */
package app.cleaner;

public final class GarbageExitDialogListener implements ExitConfirmCallback {

    public final GarbageCleanActivity activity;

    public GarbageExitDialogListener(GarbageCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        activity.setBackClick(false);
    }

    @Override
    public void onExitConfirmed() {
        activity.finish();
    }
}
