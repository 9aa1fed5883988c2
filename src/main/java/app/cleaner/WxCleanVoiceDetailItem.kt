package app.cleaner

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.SimpleDateFormat

/**
 * Child file row of the voice clean detail list, wrapping a
 * [VoiceDetailModel]. The row binds the file thumbnail, title,
 * date, size, and check state, and forwards check toggles back to the
 * group node so check-all state stays in sync.
 */
class WxCleanVoiceDetailItem(val fileData: VoiceDetailModel) : ItemBinder {

    /**
     * Bind file data into row views and wire up check/click listeners.
     */
    override fun bindView(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        ImageLoader.load(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_file_icon), fileData.file.getPath())
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_file_title).setText(fileData.file.getName())
        // A new formatter is built on each bind; it uses the default locale and time zone.
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_file_summary).setText(SimpleDateFormat("yyyy-MM-dd HH:mm").format(fileData.file.lastModified()))
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable)
            .setText(AppContext.formatSize(fileData.file.length(), true) + "  ")
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).setChecked(fileData.checked)
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).setOnClickListener(onRowClick(this))
        // Row taps get an empty listener, so only the size box changes the selection.
        holder.itemView.setOnClickListener(noOp())
    }

    override fun getItemType(): Int {
        // Must match the type the adapter maps to the file row layout; the group uses 1.
        return 2
    }

    private companion object {
        // Click listeners for the row's views.

        fun onRowClick(item: WxCleanVoiceDetailItem): View.OnClickListener? {
            return View.OnClickListener { v ->
                val checkedView = v as AppCompatCheckedTextView
                // Toggles from the model state, not the view, then brings the view in line with
                // it.
                val nowChecked = !item.fileData.checked
                checkedView.setChecked(nowChecked)
                item.fileData.checked = nowChecked
                // Lets the group recompute its check-all box and selected size after this change.
                item.fileData.parent.refreshCheckState()
            }
        }

        /** Empty click listener for the row itself. */
        fun noOp(): View.OnClickListener? {
            return View.OnClickListener { v ->
            }
        }
    }
}
