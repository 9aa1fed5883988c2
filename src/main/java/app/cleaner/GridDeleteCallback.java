/*
 * Runs a confirmed delete for a grid page. It shows the dialog's loading state, gathers the page
 * entries that are in the selected set, removes them from the page list at once, and passes them
 * to ThreadUtils.deleteFiles. When that finishes, it unchecks the header, recounts, refreshes the
 * adapter, reports the removed items, clears the selection and closes the dialog.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

public final class GridDeleteCallback implements DeleteConfirmDialog.DeleteOnclickListener {
	public final SpaceFileGridFragment page;
	public final HashSet<FileItem> selectedSet;
	public final View view;

	public GridDeleteCallback(SpaceFileGridFragment page, HashSet<FileItem> selectedSet, View view) {
		this.page = page;
		this.selectedSet = selectedSet;
		this.view = view;
	}

	@Override
	public void onDelete(DeleteConfirmDialog spaceFileDeleteDialog) {
		spaceFileDeleteDialog.showDeleteLoading();
		// Walking the page list instead of the set keeps the deleted items in list order and skips
		// set members the page no longer holds.
		ArrayList<FileItem> selectedEntries = new ArrayList<>();
		for (FileItem item : page.getEntries()) {
			if (selectedSet.contains(item)) {
				selectedEntries.add(item);
			}
		}
		
		page.getEntries().removeAll(selectedEntries);
		View rootView = view;
		SpaceFileGridFragment fragment = page;
		
		
		HashSet<FileItem> selected;
		selected = selectedSet;
		
		ThreadUtils.deleteFiles(selectedEntries, () -> {
			((HeaderCheckBox) rootView.findViewById(R.id.file_header_checkbox_common)).setChecked(false);
			fragment.updateHeaderCount(fragment.getEntries());
			RecyclerView.Adapter adapter = fragment.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			
			fragment.getDataCallback().onDataSelected(selectedEntries);
			selected.clear();
			spaceFileDeleteDialog.dismiss();
		});
	}
}
