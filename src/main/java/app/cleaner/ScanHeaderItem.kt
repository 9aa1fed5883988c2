/*
 * Shows the top header of the scan list (item type 0): a total size split into a number and a
 * unit, plus either a looping scan sweep or, once checked is true, a settled layout. bind stores
 * the holder that updateHeaderText and the sweep read, so updateHeaderText does nothing before the
 * first bind. The checked branch hides the scan frame, shrinks the size and unit text and animates
 * the root height. The unchecked branch restarts the sweep. Both branches cancel any earlier sweep
 * first, so rebinding does not stack loops.
 */
package app.cleaner

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class ScanHeaderItem(var size: Long = 0, var checked: Boolean = false): MultiItemEntity {
    /**
     * Kept only so that a later bind can cancel the endless sweep.
     */
    var scanAnimator: ObjectAnimator? = null
    var holder: BaseViewHolder? = null

    override fun getItemType(): Int = 0

    private fun cancelAnimator() {
        scanAnimator?.cancel()
    }

    fun updateHeaderText() {
        val finalHolder = holder ?: return
        // The two parts of the pair go to separate views; from here on, the local size shadows the
        // property.
        val filePair = AppContext.formatSizeWithUnit(size, true)
        val size = filePair.first.toString()
        val unit = filePair.second.toString()
        finalHolder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_size).text = size
        finalHolder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_unit).text = unit
        finalHolder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_select_size).text = ColorResolver2.getString(R.string.wx_clean_scan_header_select_size, size + unit)
    }

    fun bind(holder: BaseViewHolder) {
        this.holder = holder
        updateHeaderText()
        if (this@ScanHeaderItem.checked) {
            holder.itemView.findViewById<ImageView>(R.id.iv_scan_frame).visibility = View.GONE
            cancelAnimator()
            // The size text shrinks from 110 to 50 (110 * 0.455 = 50.05, truncated) and the unit
            // text from 24 to 12, both as TextView sizes in sp.
            val textSizeTo = 30 + 80
            animateTextSize(holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_size), textSizeTo, (textSizeTo * 0.455).toInt())
            animateTextSize(holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_unit), 24, 12)
//            重新调整内容视图高度
            animateHeight(holder.itemView as ViewGroup,
                holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_summary),
                holder.itemView.findViewById<AppImageView>(R.id.iv_wx_clean_scan_header_icon),
                holder.itemView.findViewById<AppTextView>(R.id.tv_wx_clean_scan_header_select_size),
                DensityUtils.dpToPx(319f),
                DensityUtils.dpToPx(255f + 45f))
        } else {
//            启动扫瞄动效
            cancelAnimator()
            // Stored so that the next bind, or the checked branch, can cancel it.
            scanAnimator = startScanAnimation(holder.itemView.findViewById<ImageView>(R.id.iv_scan_frame))
        }
    }

    companion object {
        /**
         * Assigning layoutParams back, instead of only changing height in place, makes the view
         * request a new layout so that each frame's height takes effect.
         */
        fun applyHeight(rootView: ViewGroup, animator: ValueAnimator) {
            val newHeight = animator.animatedValue as Int
            val params = rootView.layoutParams
            params.height = newHeight
            rootView.layoutParams = params
        }

        /**
         * A null view is skipped; the animated value is applied in sp, because the
         * TextView.textSize setter takes scaled pixels.
         */
        fun applyTextSize(view: TextView?, animator: ValueAnimator) {
            view ?: return
            val newSize = animator.animatedValue as Float
            view.textSize = newSize
        }
    }

    /**
     * Moves the frame from 99 dp below its place to above the header, with endY = -measuredHeight
     * - 2 * startY. For example, at 3x density startY is 297 px, and a 900 px header gives -1494
     * px. Without a holder the end is 0; before measuring it is -594 px. Each pass lasts 600 ms
     * and restarts from startY until cancelled.
     */
    private fun startScanAnimation(view: View): ObjectAnimator {
        val startY = DensityUtils.dpToPx(99f).toFloat()        // 初始位置（重置位置）
        val endY = holder?.let { -it.itemView.measuredHeight - 2 * startY } ?: 0f

        val translationYAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationY", startY, endY)
        )

        translationYAnim.apply {
            duration = 600  // 每次循环时长（ms）
            repeatCount = ObjectAnimator.INFINITE  // 无限循环
            start()
        }

        return translationYAnim
    }

    /**
     * This animator is not stored, so cancelAnimator does not stop it; it runs 500 ms with
     * ease-in-out.
     */
    private fun animateTextSize(view: TextView?, startSize: Int, endSize: Int) {
        val animator = ValueAnimator.ofFloat(startSize.toFloat(), endSize.toFloat()).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator() // 加速-减速
            addUpdateListener { animation ->
                applyTextSize(view, animation)
            }
        }
        animator.start()
    }

    /**
     * In bind the height goes from 319 dp to 300 dp (255 + 45) over 500 ms. The end listener is
     * attached after start(); it still fires because the run ends on a later frame.
     */
    private fun animateHeight(rootView: ViewGroup, tvWxCleanScanHeaderSummary: AppTextView, ivWxCleanScanHeaderIcon: AppImageView, tvWxCleanScanHeaderSelectSize: AppTextView, startHeight: Int, endHeight: Int) {
        val animator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                applyHeight(rootView, animation)
            }
        }
        animator.start()
        animator.addListener(VisibleOnAnimationEnd(tvWxCleanScanHeaderSelectSize))
    }
}
