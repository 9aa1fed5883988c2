/*
 * Handles confirmation from the delete dialog. It shows the dialog's loading state, then, through
 * ThreadUtils.runSafely, drops the selected items from the activity's list, empties the selection,
 * unchecks the header box, updates the scan count and header, dismisses the dialog and reloads the
 * adapter, switching to the empty state once no items remain.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;

public final class FileDeleteListener implements DeleteConfirmDialog.DeleteOnclickListener {
    public final HashSet<FileItem> selectedFiles;
    public final SpaceEmptyActivity fileList;

    public FileDeleteListener(HashSet<FileItem> selectedFiles, SpaceEmptyActivity fileList) {
        this.selectedFiles = selectedFiles;
        this.fileList = fileList;
    }

    @Override
    public void onDelete(@NonNullParam DeleteConfirmDialog spaceFileDeleteDialog) {
        NullChecks.checkParameterIsNotNull(spaceFileDeleteDialog, "spaceFileDeleteDialog");
        spaceFileDeleteDialog.showDeleteLoading();
        final HashSet files = this.selectedFiles;
        final SpaceEmptyActivity activity = this.fileList;
        ThreadUtils.runSafely(files, () -> removeSelectedFiles(activity, files, spaceFileDeleteDialog));
    }

    public static final void removeSelectedFiles(SpaceEmptyActivity this$0, HashSet $files, DeleteConfirmDialog $spaceFileDeleteDialog) {
        NullChecks.checkParameterIsNotNull(this$0, "this$0");
        NullChecks.checkParameterIsNotNull($spaceFileDeleteDialog, "$spaceFileDeleteDialog");
        // Must run before the clear below: $files is the same set as selectedFiles, so clearing it
        // first would remove nothing.
        this$0.getFiles().removeAll($files);
        $files.clear();
        ((HeaderCheckBox) this$0.findViewById(R.id.empty_header_checkbox)).setChecked(false);
        // Holds the remaining count; for example, 10 files with 3 selected leave 7.
        ScanCounter.count = this$0.getFiles().size();
        this$0.updateHeader(this$0.getFiles());
        $spaceFileDeleteDialog.dismiss();
        BaseQuickAdapter adapter = this$0.getAdapter();
        if (adapter != null) {
            adapter.setNewData(this$0.getFiles());
        }
        if (this$0.getFiles().size() <= 0) {
            SpaceEmptyActivity.refreshEmptyState(this$0);
        }
    }
}
