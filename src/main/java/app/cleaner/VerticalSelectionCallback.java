/*
 * Keeps the vertical page's header checkbox and delete button in step with the adapter's
 * selection. A select-all change sets the checkbox, and an edit-mode change sets the button's
 * selected and enabled states from whether the adapter's selected set is non-empty.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

import java.util.HashSet;

public final class VerticalSelectionCallback implements SelectionStateListener2 {
	
	public final VerticalSpaceFileFragment page;
	public final View view;
	
	public VerticalSelectionCallback(VerticalSpaceFileFragment page, View view) {
		this.page = page;
		this.view = view;
	}
	
	@Override
	public void onSelectAllChanged(boolean isAllSelected) {
		((HeaderCheckBox) view.findViewById(R.id.file_header_checkbox_common)).setChecked(isAllSelected);
	}

	/**
	 * The boolean argument is not read; the button state depends only on the size of the adapter's
	 * selected set.
	 */
	@Override
	public void onEditModeChanged(boolean enabled) {
		HashSet<FileItem> selectedSet;
		FileVerticalCommonRecyclerAdapter adapter = page.getAdapter();
		Integer selectedCount;
		if (adapter != null) {
			selectedSet = adapter.getSelectedList();
		} else {
			selectedSet = null;
		}
		selectedCount = selectedSet != null ? selectedSet.size() : null;
		((ClickableButton) view.findViewById(R.id.file_button_common)).setSelected(selectedCount > 0);
		((ClickableButton) view.findViewById(R.id.file_button_common)).setEnabled(selectedCount > 0);
	}
}
