/*
 * Selection listener for the redundant-file details screen. It copies the adapter's all-selected
 * state onto the header checkbox and turns the delete button on or off by whether any file is
 * selected, reading the views and the adapter from the activity on each callback.
 */
package app.cleaner;

import com.daldedex.spacefile.redundant.RedundantDetailsRecyclerAdapter;

import java.util.HashSet;

/**
 * Keeps the header checkbox and the delete button of the redundant-file details in step with the
 * adapter's selection.
 */
public final class DetailsAdapterListener implements SelectionStateListener2 {

    public final RedundantDetailsActivity activity;

    public DetailsAdapterListener(RedundantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAllChanged(boolean isAllSelected) {
        ((HeaderCheckBox) activity.findViewById(R.id.similar_details_header_checkbox)).setChecked(isAllSelected);
    }

    /**
     * The delete button is selected and enabled only while at least one file is selected.
     */
    @Override
    public void onEditModeChanged(boolean isEditing) {
        RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
        // A missing adapter or a null selection counts as nothing selected, so the button turns
        // off and nothing throws.
        HashSet<FileItem> selected = adapter != null ? adapter.getSelectedItems() : null;
        boolean any = selected != null && selected.size() > 0;
        // Selected and enabled are set from the same value, so the button's look always matches
        // whether it can be clicked.
        ClickableButton button = (ClickableButton) activity.findViewById(R.id.similar_details_button);
        button.setSelected(any);
        button.setEnabled(any);
    }
}
