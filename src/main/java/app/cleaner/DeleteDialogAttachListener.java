package app.cleaner;

/**
 * Cancel handler for the delete dialog. Files and the selection stay as they are.
 */
public final class DeleteDialogAttachListener implements DeleteConfirmDialog.CancelOnclickListener {
    @Override
    public void onCancel(@NotNull DeleteConfirmDialog spaceFileDeleteDialog) {
        // Cancelling needs no further action.
    }
}
