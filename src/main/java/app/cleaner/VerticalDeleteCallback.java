/*
 * Runs a confirmed delete for a vertical list page. It shows the dialog's loading state, gathers
 * the page entries found in the selected set, removes them from the page list at once, and passes
 * them to ThreadUtils.deleteFiles. When that finishes, it unchecks the header, recounts, refreshes
 * the adapter, reports the removed items, clears the selection and dismisses the dialog.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

public final class VerticalDeleteCallback implements DeleteConfirmDialog.DeleteOnclickListener {
	public final VerticalSpaceFileFragment page;
	public final HashSet<FileItem> selectedSet;
	public final View view;

	public VerticalDeleteCallback(VerticalSpaceFileFragment page, HashSet<FileItem> selectedSet, View view) {
		this.page = page;
		this.selectedSet = selectedSet;
		this.view = view;
	}

	@Override
	public void onDelete(DeleteConfirmDialog spaceFileDeleteDialog) {
		spaceFileDeleteDialog.showDeleteLoading();
		ArrayList<FileItem> selectedEntries = new ArrayList<>();
		for (FileItem spaceFileEntry : page.getEntries()) {
			if (selectedSet.contains(spaceFileEntry)) {
				selectedEntries.add(spaceFileEntry);
			}
		}
		
		page.getEntries().removeAll(selectedEntries);
		View rootView = view;
		VerticalSpaceFileFragment fragment = page;
		
		// The set is the adapter's own selected set passed in by the delete button, so clearing it
		// below empties the adapter's selection.
		HashSet<FileItem> selected = selectedSet;
		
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
