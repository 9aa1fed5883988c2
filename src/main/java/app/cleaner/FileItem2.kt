/*
 * Binds one file row (item type 2) in a multi-type list. It fills the icon, name, last-modified
 * time and size from data.file and keeps the row checkbox in step with data.checked. Each toggle
 * is reported to data.parent so the owning group can recompute its state.
 */
package app.cleaner

import android.os.Build
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.SimpleDateFormat

class FileItem2(val data: FileDetailModel): ItemBinder {
    override fun getItemType(): Int = 2

    override fun bindView(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
//        设置文件图标
        ImageLoader.load(holder.itemView.findViewById(R.id.iv_wx_clean_detail_file_icon), data.file.path)
//        设置文件名
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_file_title).text = data.file.name
//        设置文件简介
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_file_summary).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.file.lastModified)
        // The file size is shown as the checkbox label, padded with two trailing spaces.
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_file_checkable).text = AppContext.formatFileSize(data.file.length(), true) + "  "
//        设置是否选中
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_file_checkable).isChecked = data.checked
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_file_checkable).setOnClickListener {
//            更新本项选中状态
            (it as AppCheckBox).isChecked = !data.checked
            data.checked = !data.checked
//            更新组选中状态
            data.parent.updateCheckState()
        }
//        点击打开文件
        holder.itemView.setOnClickListener {
            // The file opens on tap only below API level R (Android 11); on newer releases the row
            // tap does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                FileOpener.openFile(AppContext.getContext(), data.file.path)
            }
        }

    }
}
