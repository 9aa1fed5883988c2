/*
 * Ignores the cancel callback from the delete confirmation dialog.
 */
package app.cleaner;

public final class EmptyDeleteDialogListener implements DeleteConfirmDialog.CancelOnclickListener {
	
	@Override
	public void onCancel(DeleteConfirmDialog spaceFileDeleteDialog) {
	}
}
