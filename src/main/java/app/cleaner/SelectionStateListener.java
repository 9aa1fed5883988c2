/*
 * Mirrors the adapter's selection into two views of SpaceEmptyActivity, looked up by id on each
 * call. The header checkbox follows the select-all flag, and the delete button follows whether the
 * selection is non-empty.
 */
package app.cleaner;

import com.daldedex.spacefile.empty.SpaceEmptyAdapter;

import java.util.HashSet;

/**
 * Keeps the header checkbox and the delete button of the empty-file screen in step with the
 * adapter's selection.
 */
public final class SelectionStateListener implements SelectionStateListener2 {

    public final SpaceEmptyActivity activity;

    public SelectionStateListener(SpaceEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAllChanged(boolean isAllSelected) {
        ((HeaderCheckBox) activity.findViewById(R.id.empty_header_checkbox)).setChecked(isAllSelected);
    }

    /**
     * The delete button is selected and enabled only while at least one file is selected.
     */
    @Override
    public void onEditModeChanged(boolean isEditing) {
        // The isEditing flag is not read; the button's state comes from the adapter's selection,
        // and a missing adapter or selection counts as nothing selected.
        SpaceEmptyAdapter adapter = activity.getAdapter();
        HashSet<FileItem> selected = adapter != null ? adapter.getSelectedList() : null;
        boolean any = selected != null && selected.size() > 0;
        ClickableButton button = (ClickableButton) activity.findViewById(R.id.empty_file_button);
        button.setSelected(any);
        button.setEnabled(any);
    }
}
