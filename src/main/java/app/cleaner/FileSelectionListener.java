/*
 * Keeps a file row's checkbox state in step with the item and with the adapter's selected list,
 * then notifies the adapter's listener. Every change reports onEditModeChanged with the new
 * checked value. onSelectAllChanged fires only when the selection reaches the full list or leaves
 * it.
 */
package app.cleaner;

import android.widget.CompoundButton;

import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

public class FileSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final FileVerticalCommonRecyclerAdapter adapter;
    public final FileItem fileItem;

    public FileSelectionListener(FileVerticalCommonRecyclerAdapter adapter, FileItem fileItem) {
        this.adapter = adapter;
        this.fileItem = fileItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fileItem.isSelected = isChecked;

        if (isChecked) {
            adapter.selectedList.add(fileItem);
        } else {
            adapter.selectedList.remove(fileItem);
        }

        adapter.checkedListener.onEditModeChanged(isChecked);

        // Report when the selection becomes complete or stops being complete
        if (isChecked) {
            // Example: with 5 items and 4 selected, checking the fifth makes the size 5 and
            // reports true.
            if (adapter.selectedList.size() == adapter.getData().size()) {
                adapter.checkedListener.onSelectAllChanged(true);
            }
        } else {
            // After removal the list is one shorter, so size + 1 equal to the data size means
            // every item was selected before this uncheck: 5 items, all selected, unchecking one
            // leaves 4, and 4 + 1 == 5 reports false.
            if (adapter.selectedList.size() + 1 == adapter.getData().size()) {
                adapter.checkedListener.onSelectAllChanged(false);
            }
        }
    }
}
