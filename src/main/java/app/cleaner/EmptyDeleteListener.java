/*
 * Cancel handler for the delete dialog; it only null-checks the dialog and does nothing else.
 */
package app.cleaner;

public final class EmptyDeleteListener implements DeleteConfirmDialog.CancelOnclickListener {
    @Override
    public void onCancel(@NotNull DeleteConfirmDialog spaceFileDeleteDialog) {
        NullChecks.checkParameter(spaceFileDeleteDialog, "spaceFileDeleteDialog");

    }
}
