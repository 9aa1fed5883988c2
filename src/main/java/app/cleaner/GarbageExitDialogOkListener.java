/*
 * Handles the exit dialog that GarbageCleanActivity shows while cleaning: continuing clears the
 * back-click flag, and confirming finishes the activity.
 */
package app.cleaner;

public final class GarbageExitDialogOkListener implements ExitConfirmCallback {

    public final GarbageCleanActivity activity;

    public GarbageExitDialogOkListener(GarbageCleanActivity activity) {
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
