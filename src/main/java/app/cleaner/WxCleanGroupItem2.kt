/*
 * Serves as the top-level (level 0, type 1) node of a two-level expandable list whose children are
 * WxCleanVoiceDetailItem rows (type 2). bindView stores the holder and adapter it was bound with,
 * so refreshCheckState, which child rows call after a toggle, can recompute the group's checked
 * flag and the total size of its checked files and then update the group checkbox. Tapping the
 * group checkbox does the reverse: it forces every child to the new state, sums the sizes, and
 * rebinds the whole list. The arrow and the title both toggle expansion through the adapter at the
 * row's current position.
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
 * Expandable group node of the voice clean detail list. It wraps a
 * [VoiceDetailGroup] and owns the expand/collapse state via
 * [AbstractExpandableItem]. Children are [WxCleanVoiceDetailItem] rows.
 */
class WxCleanGroupItem2(val groupData: VoiceDetailGroup) : AbstractExpandableItem<MultiItemEntity>(), ItemBinder {

    // Held so child rows can notify the group when their check state changes.
    private var boundHolder: BaseViewHolder? = null

    /**
     * Set together with boundHolder in bindView; until the first bind, refreshCheckState returns
     * early and leaves groupData unchanged.
     */
    private var boundAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null

    /**
     * Recompute check-all state and total size by scanning sub-items.
     * Called by child rows whenever their individual check state changes.
     */
    fun refreshCheckState() {
        if (boundHolder == null || boundAdapter == null) return
        // Example: three children of 100, 200 and 300 bytes with only the first two checked give
        // totalSize 300 and allChecked false; an empty child list gives true and 0.
        var allChecked = true
        var totalSize = 0L
        for (item in getSubItems()) {
            // Each child must be a WxCleanVoiceDetailItem, otherwise the cast throws
            // ClassCastException.
            val fileItem = item as WxCleanVoiceDetailItem
            if (fileItem.fileData.checked) {
                // Sizes are read from disk on every call through File.length(), which returns 0
                // for a file that no longer exists.
                totalSize += fileItem.fileData.file.length()
            } else {
                allChecked = false
            }
        }
        groupData.checked = allChecked
        groupData.size = totalSize
        // The stored holder may since have been rebound to another group; only touch its views
        // while it still shows this group.
        val adapterPos = boundHolder!!.getAdapterPosition()
        if (boundAdapter!!.getItem(adapterPos) !== this) return
        boundHolder!!.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setChecked(allChecked)
        boundHolder!!.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setText(selectSize)
    }

    /**
     * Formats groupData.size into the check-state string and adds two trailing spaces, the same
     * padding the child rows use.
     */
    private val selectSize: String
        get() {
            val checkboxText = ColorResolver2.getString(
                R.string.wx_clean_detail_group_check_state,
                AppContext.formatSize(groupData.size, true)
            ) + "  "
            return checkboxText
        }

    /**
     * Binds the group title, arrow and check-all box and wires up their listeners.
     */
    override fun bindView(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        // Overwritten on every bind, so this always refers to the most recent holder.
        boundHolder = holder
        boundAdapter = adapter
        updateArrowAnimation(holder)
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_group_title).setText(groupData.title)
        holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow)
            .setOnClickListener(onExpandClick(this, holder, adapter))
        holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_detail_group_title)
            .setOnClickListener(onArrowClick(this, holder, adapter))
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setChecked(groupData.checked)
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setText(selectSize)
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group)
            .setOnClickListener(onCheckClick(this, holder, adapter))
    }

    /**
     * Runs on every bind: an expanded group rotates the arrow from 0 to 180 degrees, a collapsed
     * one from 180 to 90, each over 300 ms.
     */
    private fun updateArrowAnimation(holder: BaseViewHolder) {
        val animator: ObjectAnimator
        if (isExpanded()) {
            animator = ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 0f, 180f)
        } else {
            animator = ObjectAnimator.ofFloat(holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 180f, 90f)
        }
        animator.setDuration(300L)
        animator.start()
    }

    private fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        // The position is read at click time, not bind time, so it stays correct after rows above
        // are inserted or removed.
        val adapterPos = holder.getAdapterPosition()
        if (isExpanded()) {
            adapter.collapse(adapterPos)
        } else {
            adapter.expand(adapterPos)
        }
    }

    /**
     * Type 1 here and type 2 in the child rows let the multi-item adapter choose a layout for each
     * row.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return 0
    }

    private companion object {
        // Builders for the click listeners of the group row's views.

        fun onExpandClick(outer: WxCleanGroupItem2, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>): View.OnClickListener? {
            return View.OnClickListener { outer.toggleExpand(holder, adapter) }
        }

        fun onArrowClick(outer: WxCleanGroupItem2, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>): View.OnClickListener? {
            return View.OnClickListener { outer.toggleExpand(holder, adapter) }
        }

        fun onCheckClick(outer: WxCleanGroupItem2, holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>): View.OnClickListener? {
            // Flips the box's current state and copies it to the group and every child; sizes are
            // summed only when checking, so unchecking gives 0, and three checked 1024-byte
            // children give 3072.
            return View.OnClickListener { v ->
                val isChecked = (v as AppCompatCheckedTextView).isChecked()
                val nowChecked = !isChecked
                v.setChecked(nowChecked)
                outer.groupData.checked = nowChecked
                var totalSize = 0L
                for (item in outer.getSubItems()) {
                    val fileItem = item as WxCleanVoiceDetailItem
                    fileItem.fileData.checked = nowChecked
                    if (nowChecked) {
                        totalSize += fileItem.fileData.file.length()
                    }
                }
                outer.groupData.size = totalSize
                holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setText(outer.selectSize)
                // A full rebind is needed so every child row's checkbox shows the state copied
                // onto its fileData.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
