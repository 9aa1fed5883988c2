/*
 * Binds each file of a redundant-file group to a detail row with its formatted length, an icon and
 * a selection checkbox. Checkbox changes keep the item's isSelected flag and the selectedItems set
 * aligned, and report edit-mode and select-all changes to the SelectionStateListener2 given at
 * construction.
 */
package com.daldedex.spacefile.redundant;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.FileSizeFormatter;
import app.cleaner.ImageLoader5;
import app.cleaner.FileTypeIconResolver;
import app.cleaner.NonNull;
import app.cleaner.RedundantItemClickListener;
import app.cleaner.R;
import app.cleaner.SelectionStateListener2;

public class RedundantDetailsRecyclerAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    /**
     * Live set of checked items, with membership decided by FileItem equality; getSelectedItems
     * returns this same instance.
     */
    public HashSet<FileItem> selectedItems = new HashSet<>();
    public SelectionStateListener2 selectionListener;

    public RedundantDetailsRecyclerAdapter(List<FileItem> datas, SelectionStateListener2 listener) {
        super(R.layout.similar_item_details_adapter_layout, datas);
        selectionListener = listener;
    }

    public HashSet<FileItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final FileItem item) {
        holder.setText(R.id.similar_details_size_txt_id,FileSizeFormatter.format(item.fileLength));
        ImageView imageIcon = holder.getConvertView().findViewById(R.id.similar_details_image_id);
        loadFileIcon(imageIcon, item);
        // Detach the old listener first, so setChecked on a recycled row does not fire a callback
        // bound to the row's previous item.
        holder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox, null);
        holder.setChecked(R.id.similar_details_common_checkbox, item.isSelected);
        holder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox, (buttonView, isChecked) -> {
            item.isSelected = isChecked;
            if (isChecked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            selectionListener.onEditModeChanged(isChecked);
            // Select-all turns on when this check covers all rows, and turns off only on the
            // uncheck that drops it from full; e.g. with 5 rows all selected, unchecking one
            // leaves 4, and 4 + 1 == 5 fires false.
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
        holder.setOnClickListener(R.id.similar_item_child,
                new RedundantItemClickListener(this, item, holder));
    }

    private void loadFileIcon(ImageView imageView, FileItem item) {
        // -1 shows the item's own appDrawable, 4 loads the image from the file path, and any other
        // value is used as a drawable resource id.
        int FILE_TYPE_DRAW_RES_ID = FileTypeIconResolver.getFileTypeIconRes(item.fileType);
        if (FILE_TYPE_DRAW_RES_ID == -1) {
            imageView.setImageDrawable(item.appDrawable);
        } else {
            if (FILE_TYPE_DRAW_RES_ID == 4) {
                ImageLoader5.loadImage(imageView, item.path);
            } else {
                imageView.setImageResource(FILE_TYPE_DRAW_RES_ID);
            }

        }

    }
}
