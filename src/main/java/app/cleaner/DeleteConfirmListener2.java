/*
 * Handles the confirm action of the delete dialog on the similar-files detail screen. It shows the
 * dialog's loading state, collects the selected files of the activity's current group, removes
 * them from that group's list, and passes them to ThreadUtils.execute along with a callback. That
 * callback, removeSelectedItems, recomputes the group's count and totalSize, resets the header
 * checkbox, refreshes the adapter and header, clears the selection, raises the SpaceFileCache flag
 * and dismisses the dialog.
 */
package app.cleaner;

import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class DeleteConfirmListener2 implements DeleteConfirmDialog.DeleteOnclickListener {

    public final SimilarDetailsActivity activity;
    /**
     * The same set instance is cleared at the end of removeSelectedItems, so whoever passed it in
     * sees an empty selection afterwards.
     */
    public final HashSet<MediaFileInfo> selectedItems;

    public DeleteConfirmListener2(SimilarDetailsActivity activity, HashSet<MediaFileInfo> selectedItems) {
        this.activity = activity;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onDelete(@NotNull DeleteConfirmDialog spaceFileDeleteDialog) {
        NullChecks.checkParameter(spaceFileDeleteDialog, "spaceFileDeleteDialog");
        spaceFileDeleteDialog.showDeleteLoading();
        // Built by walking the group's file list, so it keeps the group's order rather than the
        // set's. If there is no group or the group has no list, it stays empty.
        final ArrayList<MediaFileInfo> deleteList = new ArrayList<>();
        final SimilarGroup reportPvDestroy = activity.getGroup();
        final Iterable<MediaFileInfo> files = reportPvDestroy != null ? reportPvDestroy.files : null;
        if (files != null) {
            final HashSet<MediaFileInfo> selectedItems = this.selectedItems;
            final Collection<MediaFileInfo> destination = deleteList;
            for (MediaFileInfo element : files) {
                if (selectedItems.contains(element)) {
                    destination.add(element);
                }
            }
        }
        final SimilarGroup reportPvDestroy2 = activity.getGroup();
        final List<MediaFileInfo> groupFiles = reportPvDestroy2 != null ? reportPvDestroy2.files : null;

        if (groupFiles != null) {
            // Must happen before the callback runs, because removeSelectedItems takes the group's
            // new count from the size of this trimmed list.
            groupFiles.removeAll(deleteList);
        }
        ThreadUtils.execute(deleteList,
                () -> removeSelectedItems(activity, deleteList, selectedItems, spaceFileDeleteDialog));
    }

    /**
     * Runs as the callback given to ThreadUtils.execute. It reads the group through
     * activity.getGroup() again at each step, so a null group skips only the group updates, while
     * the UI reset still happens.
     */
    public static final void removeSelectedItems(SimilarDetailsActivity activity, ArrayList<MediaFileInfo> deleteList, HashSet<MediaFileInfo> selectedItems, DeleteConfirmDialog spaceFileDeleteDialog) {
        NullChecks.checkParameter(activity, "this$0");
        NullChecks.checkParameter(deleteList, "$deleteList");
        NullChecks.checkParameter(spaceFileDeleteDialog, "$spaceFileDeleteDialog");
        final SimilarGroup reportPvDestroy = activity.getGroup();
        if (reportPvDestroy != null) {
            final SimilarGroup reportPvDestroy2 = activity.getGroup();
            final List<MediaFileInfo> groupFiles = reportPvDestroy2 != null ? reportPvDestroy2.files : null;
            // For example, a group of 5 files with 2 selected ends with count 3. The count becomes
            // null if the group has no file list.
            reportPvDestroy.count = groupFiles != null ? Integer.valueOf(groupFiles.size()) : null;
        }

        long allDeletedSize = 0;
        for (MediaFileInfo fileInfo : deleteList) {
            allDeletedSize += fileInfo.dateModified;
        }

        final SimilarGroup reportPvDestroy3 = activity.getGroup();
        final Long size = reportPvDestroy3 != null ? reportPvDestroy3.totalSize : null;
        final SimilarGroup reportPvDestroy4 = activity.getGroup();
        if (reportPvDestroy4 != null) {
            // Once a group exists, its totalSize must be non-null here, or this check fails before
            // the subtraction.
            NullChecks.checkNotNull(size);
            reportPvDestroy4.totalSize = size - allDeletedSize;
        }
        final HeaderCheckBox header = activity.findViewById(R.id.similar_details_header_checkbox);

        header.setChecked(false);
        final SimilarDetailsRecyclerAdapter adapter = activity.getDetailAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        SimilarDetailsActivity.access$updateHeader(activity);
        // Cleared only after the adapter and header have been refreshed.
        selectedItems.clear();
        SpaceFileCache.dataChanged = true;
        spaceFileDeleteDialog.dismiss();
    }
}
