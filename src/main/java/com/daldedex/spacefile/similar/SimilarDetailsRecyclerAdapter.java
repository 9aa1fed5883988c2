/*
 * Binds each media file of a similar-photo group to a detail row with a text, its image loaded
 * from filePath and a selection checkbox. Checking or unchecking keeps the item's isChecked flag
 * and the selectedItems set aligned. Each change reports edit-mode and select-all transitions to
 * the SelectionStateListener2 from the constructor, using the same full-set test as the redundant
 * details adapter.
 */
package com.daldedex.spacefile.similar;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.SimilarAdapterClickListener;
import app.cleaner.NonNull;
import app.cleaner.FileSizeFormatter;
import app.cleaner.ImageLoader5;
import app.cleaner.MediaFileInfo;
import app.cleaner.R;
import app.cleaner.SelectionStateListener2;

public class SimilarDetailsRecyclerAdapter extends BaseQuickAdapter<MediaFileInfo, BaseViewHolder> {
    public HashSet<MediaFileInfo> selectedItems = new HashSet<>();
    public SelectionStateListener2 selectionListener;

    public SimilarDetailsRecyclerAdapter(List<MediaFileInfo> datas, SelectionStateListener2 listener) {
        super(R.layout.similar_item_details_adapter_layout, datas);
        selectionListener = listener;
    }


    public HashSet<MediaFileInfo> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaFileInfo item) {
        holder.setText(R.id.similar_details_size_txt_id,FileSizeFormatter.format(item.dateModified));
        ImageView imageIcon = holder.getConvertView().findViewById(R.id.similar_details_image_id);
        ImageLoader5.loadImage(imageIcon, item.filePath);

        // A new SimilarAdapterClickListener is built on each bind, and it receives only the
        // adapter, not the item or holder.
        holder.setOnClickListener(R.id.similar_item_child,new SimilarAdapterClickListener(this));
        holder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox, (buttonView, isChecked) -> {
            item.isChecked=isChecked;
            if (isChecked) {
                selectedItems.add(item);
            } else
                selectedItems.remove(item);
            selectionListener.onEditModeChanged(isChecked);

            // Select-all fires true when the set reaches the row count, and false only on the
            // uncheck that leaves it one short; e.g. with 3 rows all selected, unchecking one
            // gives 2 + 1 == 3.
            if (isChecked) {
                if ((selectedItems.size()) == getData().size()) {
                    selectionListener.onSelectAllChanged(true);
                }
            } else {
                if (selectedItems.size() + 1 == getData().size()) {
                    selectionListener.onSelectAllChanged(false);
                }
            }
        });
        holder.setChecked(R.id.similar_details_common_checkbox, item.isChecked);
    }

}
