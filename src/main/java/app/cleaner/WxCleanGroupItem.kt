/*
 * Binds an expandable group row of file entries: the title and the arrow toggle expand or
 * collapse, and the checkbox checks or unchecks every child at once. The model keeps the group's
 * checked flag and the total byte length of its checked children. bindView remembers the holder
 * and adapter so updateCheckState can recompute both values later and refresh the row.
 */
package app.cleaner

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A top-level group row (level 0, type 1) whose children must all be FileItem2; any
 * other child type makes the casts below throw.
 */
class WxCleanGroupItem(val data: WxCleanFileDetailGroupModel) : AbstractExpandableItem<MultiItemEntity>(), ItemBinder {
    override fun getItemType(): Int {
        return 1
    }
    override fun getLevel(): Int {
        return 0
    }
    /**
     * Formats data.size into the check-state text, followed by two spaces.
     */
    private val selectSize: String
        get() = ColorResolver2.getString(R.string.wx_clean_detail_group_check_state, AppContext.formatSize(this.data.size, true)) + "  "
    /**
     * Set in bindView; until the first bind, updateCheckState returns without changing anything.
     */
    private var boundHolder: BaseViewHolder? = null
    private var boundAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null
    companion object {
        private fun onArrowClick(item: WxCleanGroupItem, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>, it: View) {
            item.toggleExpand(holder, adapter)
        }
        private fun onCheckClick(item: WxCleanGroupItem, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>, it: View) {
            val checkbox = it as AppCompatCheckedTextView
            // The new state is the inverse of the box's current one and is pushed to every child
            // model.
            val checked = !checkbox.isChecked
            checkbox.isChecked = checked
            item.data.checked = checked
            var totalSize = 0L
            for (entity in item.subItems) {
                val fitem = entity as FileItem2
                fitem.data.checked = checked
                // Only a checked group sums lengths, so unchecking leaves size 0; checking
                // children of 1024 and 3072 bytes gives 4096.
                if (checked) {
                    totalSize += fitem.data.file.length()
                }
            }
            item.data.size = totalSize
            holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = item.selectSize
            // A full refresh redraws the child rows whose checked flags were just changed.
            adapter.notifyDataSetChanged()
        }
        private fun onTitleClick(item: WxCleanGroupItem, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>, it: View) {
            item.toggleExpand(holder, adapter)
        }
    }
    override fun bindView(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        boundHolder = holder
        boundAdapter = adapter
        // Runs on every bind, so each rebind replays the rotation for the current expand state.
        animateArrow(holder)
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_group_title).text = data.title
        holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow).setOnClickListener { onArrowClick(this, holder, adapter, it) }
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_group_title).setOnClickListener { onTitleClick(this, holder, adapter, it) }
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = data.checked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = selectSize
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setOnClickListener { onCheckClick(this, holder, adapter, it) }
    }
    private fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        val pos = holder.adapterPosition
        // Uses the holder's current adapter position, so the toggle acts on wherever this row now
        // sits.
        if (isExpanded) adapter.collapse(pos) else adapter.expand(pos)
    }
    fun updateCheckState() {
        val holder = boundHolder ?: return
        val adapter = boundAdapter ?: return
        // The group counts as checked only if no child is unchecked; with no children it stays
        // true and size 0.
        var checked = true
        var checkedSize = 0L
        for (item in subItems) {
            val fitem : FileItem2 = item as FileItem2
            if (fitem.data.checked) {
                checkedSize += fitem.data.file.length()
            } else {
                checked = false
            }
        }
        data.checked = checked
        data.size = checkedSize
        // The model is updated first; the views are touched only if the remembered holder still
        // shows this item, since a recycled holder may display another row.
        if (adapter.getItem(holder.adapterPosition) !== this) return
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = checked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = selectSize
    }
    private fun animateArrow(holder: BaseViewHolder) {
        // An expanded row turns the arrow from 0 to 180 degrees; a collapsed row turns it from 180
        // back to 90.
        val rotationAnim = if (isExpanded) {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 0F, 90F + 90F)
        } else {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 90F + 90F, 90F)
        }
        rotationAnim.duration = 300
        rotationAnim.start()
    }
}
