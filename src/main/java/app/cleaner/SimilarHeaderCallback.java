/*
 * Listener for the similar-files detail screen. onSelectAllChanged mirrors the select-all state
 * into the header checkbox. onEditModeChanged ignores its argument and both selects and enables
 * the action button exactly when the adapter's selected set is non-empty.
 */
package app.cleaner;

import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

import java.util.HashSet;

/**
 * 相似文件详情页头部的选择状态回调
 */
public final class SimilarHeaderCallback implements SelectionStateListener2 {

    public final SimilarDetailsActivity activity;

    public SimilarHeaderCallback(SimilarDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAllChanged(boolean isSelectAll) {
        final HeaderCheckBox header = activity.findViewById(R.id.similar_details_header_checkbox);
        header.setChecked(isSelectAll);
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        final SimilarDetailsRecyclerAdapter adapter = activity.getDetailAdapter();
        final HashSet<MediaFileInfo> selectedItems = adapter != null ? adapter.getSelectedItems() : null;
        final Integer selectedNum = selectedItems != null ? selectedItems.size() : null;
        final ClickableButton button = activity.findViewById(R.id.similar_details_button);
        // Fails when the activity has no adapter or the adapter returns no set, so
        // onEditModeChanged requires an adapter to be attached.
        NullChecks.checkNotNull(selectedNum);
        button.setSelected(selectedNum > 0);
        final ClickableButton button1 = activity.findViewById(R.id.similar_details_button);
        button1.setEnabled(selectedNum > 0);
    }
}
