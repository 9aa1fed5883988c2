/*
 * Binds FileItem entries into grid cells showing the formatted size and a thumbnail, and keeps
 * checked items in selectedList. Each checkbox change updates the item's isSelected flag and
 * selectedList. It then tells checkedListener that edit mode changed, and also reports select-all
 * when the selection becomes full or stops being full. Cell clicks go to GridItemClickListener,
 * which receives the adapter, item and holder.
 */
package com.daldedex.spacefile.common;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.FileSizeFormatter;
import app.cleaner.FileTypeIconResolver;
import app.cleaner.GridItemClickListener;
import app.cleaner.ImageLoader5;
import app.cleaner.NonNull;
import app.cleaner.Nullable;
import app.cleaner.R;
import app.cleaner.SelectionStateListener2;

public class FileGridCommonRecyclerAdapter extends FileCommonRecyclerAdapter {

    public HashSet<FileItem> selectedList = new HashSet<>();//装载被选中数据

    public int layoutType;//布局类型

    public FileGridCommonRecyclerAdapter(@Nullable List<FileItem> data, int layoutType, SelectionStateListener2 checkedListener) {
        super(R.layout.space_file_grid_item_common_layout, data, checkedListener);
        this.layoutType = layoutType;
    }

    public HashSet<FileItem> getSelectedList() {
        return selectedList;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileItem fileItem) {
        helper.setText(R.id.file_grid_size_txt_id, FileSizeFormatter.format(fileItem.fileLength));
        View rootView = helper.getConvertView();
        ImageView icImg = rootView.findViewById(R.id.file_grid_image_id);
        View zhanView = rootView.findViewById(R.id.bg_zhanview);
        // With layoutType 2 the overlay view is shown only for items of file type 0x04; any other
        // layout type shows it on every cell.
        if (layoutType == 2) {
            if (fileItem.fileType == 0x04) {
                zhanView.setVisibility(View.VISIBLE);
            } else {
                zhanView.setVisibility(View.GONE);
            }
        } else {
            zhanView.setVisibility(View.VISIBLE);
        }
        loadThumbnail(icImg, fileItem);
        // 列表点击
        helper.setOnClickListener(R.id.rel_item_child, new GridItemClickListener(this,fileItem,helper));
        // The old listener is removed first so that setChecked, while restoring this item's state
        // into a recycled cell, cannot run the previous item's listener and change its flag or
        // selectedList.
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, null);
        helper.setChecked(R.id.file_common_checkbox, fileItem.isSelected);
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, (buttonView, isChecked) -> {
            fileItem.isSelected = isChecked;
            if (isChecked) {
                selectedList.add(fileItem);
            } else {
                selectedList.remove(fileItem);
            }
            checkedListener.onEditModeChanged(isChecked);
            if (isChecked) {
                if (selectedList.size() == getData().size()) { // 全選按鈕
                    checkedListener.onSelectAllChanged(true);
                }
            } else {
                // An uncheck that leaves size + 1 equal to the data size means every item was
                // selected just before. For example, with 5 items all checked, unchecking one
                // leaves 4, and 4 + 1 == 5 reports select-all off.
                if (selectedList.size() + 1 == getData().size()) {
                    checkedListener.onSelectAllChanged(false);
                }
            }
        });
    }


    /**
     * Type 0x04 loads an image from fileItem.path. For other types the resolver's result picks the
     * source: -1 uses the item's appDrawable, 0x04 also loads from path, and any other value is
     * used as a drawable resource id.
     */
    private void loadThumbnail(ImageView icImg, FileItem fileItem) {
        final int fileType = fileItem.fileType;
        if (fileType == 0x04) { // 图片文件
            ImageLoader5.loadImage(icImg, fileItem.path);
        } else { // 非图片文件
            int typeIconRes = FileTypeIconResolver.getFileTypeIconRes(fileType);
            if (typeIconRes == -1) {
                icImg.setImageDrawable(fileItem.appDrawable);
            } else if (typeIconRes == 0x04) {
                ImageLoader5.loadImage(icImg, fileItem.path);
            } else {
                icImg.setImageResource(typeIconRes);
            }
        }
    }

}
