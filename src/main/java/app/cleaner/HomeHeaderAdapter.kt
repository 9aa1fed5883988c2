/*
 * Binds the home header item and keeps the last bound holder, so the public methods can drive its
 * HomeTopCircleView between binds. Each of these methods does nothing until the first bind has
 * run. Tapping the circle's clean control reports a Stats click and then requests storage
 * permission with a GarbageCleanCardListener.
 */
package app.cleaner

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeHeaderAdapter : BaseListAdapter<Any, RecyclerView.ViewHolder>() {
    companion object {
        /**
         * 点击
         */
        fun onCleanClick(view: View) {
            //统计
            Stats.getInstance().reportClick(
                "garbage_clean_btn",
                "main_page")
            // view.context must be an Activity, or this cast throws ClassCastException.
            PermissionHelper2.requestStoragePermission(
                view.context as Activity,
                GarbageCleanCardListener(),
                "main_page",
                "main_clean_head"
            )
        }
    }

    private var currentHolder: RecyclerView.ViewHolder? = null

    override fun getLayoutId(): Int {
        return R.layout.item_home_header
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Storing the holder is what lets startClean, resetCircle, playAnimation and
        // updateTotalSize reach the circle later; each rebind replaces it.
        this.currentHolder = holder
        holder.itemView.findViewById<HomeTopCircleView>(R.id.one_key_circle)
            .setCleanClickListener {
                onCleanClick(it)
            }
        // Each bind ends in resetCircle, which calls startAnimation on the circle.
        resetCircle()
    }

    fun startClean() {
        currentHolder?.let {
            it.itemView.findViewById<HomeTopCircleView>(R.id.one_key_circle)
                .showScanState()
        }
    }

    fun resetCircle() {
        currentHolder?.itemView?.findViewById<HomeTopCircleView>(R.id.one_key_circle)?.startAnimation()
    }

    fun playAnimation() {
        currentHolder?.itemView?.findViewById<HomeTopCircleView>(R.id.one_key_circle)?.stopAnimation()
    }

    fun updateTotalSize(size: Long) {
        if (currentHolder == null) return
        currentHolder!!.itemView.findViewById<HomeTopCircleView>(R.id.one_key_circle)
            .setTotalSize(size)
        // 30 * 1024 * 1024 = 31,457,280. setTotalSize runs for every size, but showCleanState only
        // runs above this value.
        if (size > 30 * 1024 * 1024) {
            currentHolder!!.itemView.findViewById<HomeTopCircleView>(R.id.one_key_circle)
                .showCleanState()
        }
    }
}
