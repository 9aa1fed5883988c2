/*
 * Binds FileItem entries into list rows showing the name, last-modified time, size and a
 * thumbnail, and restores each row's checkbox from fileItem.isSelected. Row clicks go to
 * VerticalItemClickListener and checkbox changes go to FileSelectionListener. Both receive this
 * adapter along with the item, and selectedList is exposed through getSelectedList.
 */
package com.daldedex.spacefile.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.FileSizeFormatter;
import app.cleaner.FileSelectionListener;
import app.cleaner.FileTypeIconResolver;
import app.cleaner.ImageLoader5;
import app.cleaner.NonNull;
import app.cleaner.Nullable;
import app.cleaner.R;
import app.cleaner.SelectionStateListener2;
import app.cleaner.VerticalItemClickListener;

public class FileVerticalCommonRecyclerAdapter extends FileCommonRecyclerAdapter {

    public HashSet<FileItem> selectedList = new HashSet<>();//装载被选中数据

    public int layoutType;//布局类型

    public FileVerticalCommonRecyclerAdapter(@Nullable List<FileItem> data, int layoutType, SelectionStateListener2 checkedListener) {
        super(R.layout.space_file_vertical_item_layout, data, checkedListener);
        this.layoutType = layoutType;
    }

    public HashSet<FileItem> getSelectedList() {
        return selectedList;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, FileItem fileItem) {
        // lastTime is wrapped in a Date and sent to the Date overload of FileSizeFormatter.format,
        // while fileLength goes through the size overload.
        helper.setText(R.id.file_common_name_txt, fileItem.filename)
                .setText(R.id.file_common_time_txt, FileSizeFormatter.format(new Date(fileItem.lastTime)))
                .setText(R.id.file_common_size_txt, FileSizeFormatter.format(fileItem.fileLength));

        loadThumbnail((ImageView) helper.getView(R.id.file_common_icon), fileItem);
        // Rows are recycled, so the checked state is restored from fileItem.isSelected on every
        // bind, with the previous item's listener taken off first.
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, null);
        helper.setChecked(R.id.file_common_checkbox, fileItem.isSelected);
        // 列表点击
        helper.setOnClickListener(R.id.file_common_vertical_layout, new VerticalItemClickListener(this, fileItem, helper));
        // Because this listener is attached only after setChecked, restoring the state above never
        // reaches it; only later changes to the checkbox do.
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, new FileSelectionListener(this, fileItem));
    }


    /**
     * Type 0x04 loads from fileItem.path. Otherwise the resolver's value decides: -1 shows
     * appDrawable, 0x04 also loads from path, and anything else is used as a drawable resource id.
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
