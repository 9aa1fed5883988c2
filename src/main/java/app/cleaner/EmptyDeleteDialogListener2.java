/*
 * Cancel handler for the delete confirmation dialog that only rejects a null dialog argument and
 * otherwise does nothing.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyDeleteDialogListener2 implements DeleteConfirmDialog.CancelOnclickListener {

    @Override
    public void onCancel(@NotNull DeleteConfirmDialog spaceFileDeleteDialog) {
        Intrinsics.checkNotNullParameter(spaceFileDeleteDialog, "spaceFileDeleteDialog");
    }
}
