/*
 * Carries out a confirmed deletion on the duplicate-files screen. onDelete shows the dialog's
 * loading state, picks the selected files out of the activity's current group, removes them from
 * the group's list and hands them to ThreadUtils.deleteFiles. The completion callback runs
 * finishDelete, which recomputes the group's count and total size, unchecks the header box,
 * refreshes grid and header, clears the selection set and dismisses the dialog. The selection set
 * is the adapter's own set, passed in by RedundantDetailsActivity.onDeleteClick, so clearing it
 * here also empties the adapter's selection.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

public final class DeleteConfirmListener implements DeleteConfirmDialog.DeleteOnclickListener {

    public final RedundantDetailsActivity activity;
    public final HashSet<FileItem> selectedSet;

    public DeleteConfirmListener(RedundantDetailsActivity activity, HashSet<FileItem> hashSet) {
        this.activity = activity;
        this.selectedSet = hashSet;
    }

    @Override
    public void onDelete(@NotNull DeleteConfirmDialog spaceFileDeleteDialog) {
        spaceFileDeleteDialog.showDeleteLoading();
        // Walking the group's list instead of the set keeps the list's order and skips selected
        // items that are no longer in the group.
        ArrayList<FileItem> deleteList = new ArrayList<FileItem>();
        DuplicateGroup group = activity.getGroup();
        if (group != null) {
            Iterable iterable = group.files;
            if (iterable != null) {
                HashSet<FileItem> set = selectedSet;
                for(FileItem item : (Iterable<FileItem>)iterable) {
                    if(set.contains(item)) {
                        deleteList.add(item);
                    }
                }
            }
        }
        DuplicateGroup group2 = activity.getGroup();
        if(group2 != null) {
            ArrayList<FileItem> files = group2.files;
            if (files != null){
                // The list is pruned before the files are deleted, so the count that finishDelete
                // recomputes already reflects the removal.
                files.removeAll(deleteList);
            }
        }
        RedundantDetailsActivity activity2 = activity;
        HashSet<FileItem> hash = selectedSet;
        // The dialog stays in its loading state until deleteFiles invokes this callback, which
        // does all remaining bookkeeping.
        ThreadUtils.deleteFiles(deleteList, () -> {
            finishDelete(activity2, deleteList, hash, spaceFileDeleteDialog);
        });
    }

    public static final void finishDelete(RedundantDetailsActivity activity, ArrayList<FileItem> deleteList, HashSet hash, DeleteConfirmDialog spaceFileDeleteDialog) {
        DuplicateGroup group = activity.getGroup();
        if(group != null){
            DuplicateGroup group2 = activity.getGroup();
            ArrayList<FileItem> files;
            Integer sizeLong;
            // fileCount becomes the pruned list's size; for example, a group of 5 files with 2
            // deleted gets a count of 3.
            if (group2 != null && (files = group2.files) != null) {
                sizeLong = files.size();
            } else {
                sizeLong = null;
            }
            group.fileCount = sizeLong;
        }
        // Sums the lengths of the deleted items, e.g. 300 and 200 give 500, which is then
        // subtracted from the group's totalSize.
        long totalDecreaseSize = 0;
        for (FileItem item : deleteList) {
            totalDecreaseSize += item.fileLength;
        }
        DuplicateGroup group3 = activity.getGroup();
        if(group3 != null) {
            Long totalSize = null;
            DuplicateGroup group4 = activity.getGroup();
            group3.totalSize = group4 != null ? group4.totalSize - totalDecreaseSize : totalSize;
        }
        ((HeaderCheckBox) (activity).findViewById(R.id.similar_details_header_checkbox)).setChecked(false);
        RecyclerView.Adapter adapter = activity.getAdapter();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RedundantDetailsActivity.refreshHeader(activity);
        // Emptying the shared set leaves nothing selected, matching the header checkbox that was
        // just unchecked.
        hash.clear();
        // Sets the shared AppHolder.initialized flag to true after each completed deletion.
        AppHolder.initialized = true;
        spaceFileDeleteDialog.dismiss();
    }
}
