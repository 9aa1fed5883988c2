/*
 * Drives a collapsible folder header (level 0, item type 1) whose single child is a
 * VideoGridSectionBinder with models that wrap an item holding a checked flag and a size. bindView
 * saves the holder and adapter so that updateGroupCheck can later rebuild data.checked and
 * data.size and refresh the group checkbox. Tapping the group checkbox sets every child to one
 * state, asks each child to refresh its own check view, and re-totals the size. Tapping the row
 * expands or collapses it.
 */
package app.cleaner

import android.animation.ObjectAnimator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class VideoGroupItem(val data: VideoDetailGroup): AbstractExpandableItem<MultiItemEntity>(),
    ItemBinder {
    /**
     * Null until the first bindView; while either field is null, updateGroupCheck returns at once.
     */
    var holder: BaseViewHolder? = null
    var adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null

    override fun getLevel(): Int = 0

    override fun getItemType(): Int = 1

    /**
     * The two spaces are appended to the formatted size inside the string argument.
     */
    private fun getSelectSize(): String = ColorResolver2.getString(R.string.wx_clean_detail_group_check_state, AppContext.formatFileSize(data.size, true) + "  ")

    /**
     * Only checked items add to size, and a single unchecked item clears the all-checked flag. For
     * example, sizes 5 and 7 with only the second checked give size 7 and checked false. With no
     * items, the group is checked with size 0. The model fields always change; the views change
     * only if this holder still shows this group.
     */
    fun updateGroupCheck() {
        if (this.holder == null || this.adapter == null) {
            return
        }
        // 检查是否全选，以及计算选中文件的总大小
        val subGroup = getSubItem(0) as VideoGridSectionBinder
        var isAllChecked = true
        var totalSize = 0L
        for (it in subGroup.data.models) {
            if (it.item.checked) {
                totalSize += it.item.size
            } else {
                isAllChecked = false
            }
        }
        data.checked = isAllChecked
        data.size = totalSize
        // The holder may have been recycled for another row since bind, so that row's views must
        // not receive this group's state.
        if (adapter!!.getItem(holder!!.adapterPosition) !== this) return
        holder!!.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).isChecked = isAllChecked
        holder!!.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).setText(getSelectSize())
    }

    override fun bindView(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        this.holder = holder
        this.adapter = adapter
//        文件夹标题
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_group_title).text = data.title
//        点击标题展开或折叠
        holder.itemView.setOnClickListener {
            toggleExpand(holder, adapter)
        }
        animateArrow(holder)
//        设置文件夹内文件初始选中状态
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).isChecked = data.checked
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).setText(getSelectSize())
        holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).setOnClickListener {
            // The new state is the inverse of what the box shows when the listener runs, and it is
            // written to the box, the group and each child item.
            val isChecked = !(it as AppCheckBox).isChecked
            it.isChecked = isChecked
            data.checked = isChecked
//            更新子项的选中状态
            val subGroup = getSubItem(0) as VideoGridSectionBinder
            // Only checked items are summed, so unchecking leaves size at 0.
            var totalSize = 0L
            subGroup.data.models.forEach {
                it.item.checked = isChecked
                if (isChecked) {
                    totalSize += it.item.size
                }
                // Each child model redraws its own check state, instead of the whole section being
                // refreshed.
                it.refreshChecked()
            }
            data.size = totalSize
            holder.itemView.findViewById<AppCheckBox>(R.id.cb_wx_clean_detail_group).setText(getSelectSize())
        }
    }

    /**
     * The position is taken at click time, because positions shift as other groups expand or
     * collapse.
     */
    private fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        val position = holder.adapterPosition
        if (isExpanded) {
            adapter.collapse(position)
        } else {
            adapter.expand(position)
        }
    }

    /**
     * On each bind, the arrow turns from 0 to 180 degrees when expanded or from 180 to 90 when
     * collapsed, over 300 ms.
     */
    private fun animateArrow(holder: BaseViewHolder) {
//        箭头旋转动画
        val animator = if (isExpanded) {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 180f, 90f)
        }
        animator.duration = 300
        animator.start()
    }
}
