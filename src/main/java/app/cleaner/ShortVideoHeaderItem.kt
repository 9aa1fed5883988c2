/*
 * Drives a short-video scan header row. Creating the holder registers icon and progress listeners
 * on an optional ShortVideoCleanEngine, shows each source-app name as a floating bubble, then
 * starts the scan. A listener on the bottom Lottie view opens the common clean screen once the
 * animated value reaches 0.9. That screen's summary is built from totalSize, which is set from
 * outside.
 */
package app.cleaner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random

class ShortVideoHeaderItem(data: ShortVideoHeaderModel) : BaseListAdapter<ShortVideoHeaderModel, RecyclerView.ViewHolder>(data) {
    companion object {
        const val TAG = "ShortVideoHeaderItems"
        /**
         * Returns the companion's enabled constant, which is false.
         */
        fun isEnabled(): Boolean {
            return enabled
        }
        private fun loadPackageIcon(headerItem: ShortVideoHeaderItem, holder: HeaderViewHolder, item: PackageItem?) {
            // A null item or package name ends here, and a name already in scanPackages is
            // skipped, so each package is handled once per header item.
            val packageName: String = item?.packageName ?: return
            if (headerItem.scanPackages.contains(packageName)) {
                return
            }
            // The name is recorded before the icon is fetched, so a package whose icon comes back
            // null is not retried.
            headerItem.scanPackages.add(packageName)
            val icon: Bitmap = AppContext.getAppIcon(packageName) ?: return
            holder.itemView.findViewById<FloatingBubbleLayout>(R.id.iq).showImage(icon)
        }
        private fun onAnimatorUpdate(holder: HeaderViewHolder, headerItem: ShortVideoHeaderItem, animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // Every update at or above 0.9 runs this block, saving the time, building the args and
            // starting /common/clean.
            if (value >= 0.9) {
                holder.itemView.findViewById<BottomLottieView>(R.id.lottie_anim_view).finishAnimation()
                PrefsHelper.putLong("key_last_short_video_clean_time", System.currentTimeMillis())
                val args = Bundle()
                val navTitle = ColorResolver2.getString(R.string.short_video_title)
                args.putString("common_clean_arg_nav_title", if (GlobalFlags.enabled) "抖音专清" else navTitle)
                args.putString(
                    "common_clean_arg_title", ColorResolver2.getString(
                        R.string.short_video_success_title,
                        if (GlobalFlags.enabled) "抖音" else "短视频"
                    )
                )
                // With totalSize 0 the empty-summary string is used; otherwise the size is
                // formatted into the success summary.
                args.putString(
                    "common_clean_arg_summary", if (headerItem.totalSize == 0L)
                        ColorResolver2.getString(R.string.short_video_success_summary_empty)
                    else
                        ColorResolver2.getString(R.string.short_video_success_summary, AppContext.formatSize(headerItem.totalSize, true))
                )
                args.putInt("key_module_type", 6)
                val model = headerItem.data
                // A missing model or openType sends 0.
                val openType = model?.openType ?: 0
                args.putInt("args_open_type_i", openType)
                val context: Context = AppContext.getContext()
                BaseActivity.putFromSource(args, "shortVideo_page", "main_tools")
                ActivityStarter.startActivity(context, args, "/common/clean")
                val adapter = headerItem.adapter
                // The host adapter's click listener, if any, is told after the screen is launched.
                adapter?.onItemClickListener?.onItemClick(holder.itemView)
            }
            // The title text is reset on every update, whatever the animated value.
            val tag = ColorResolver2.getString(R.string.short_video_header_title)
            val tvTitle = if (!GlobalFlags.enabled) tag else ColorResolver2.getString(R.string.short_video_header_title_ticktock)
            holder.itemView.findViewById<AppTextView>(R.id.tv_short_video_header_title).text = tvTitle
        }
        val enabled = false
    }
    /**
     * May be null; then no listeners are set and no scan starts.
     */
    val engine: ShortVideoCleanEngine? = ServiceLocator.get(ShortVideoCleanEngine::class.java)
    private val scanPackages = ArrayList<String>()
    private val sourceAppNames: Array<String> = AppContext.getResources().getStringArray(R.array.c)
    override fun getItemLayoutRes(): Int {
        return R.layout.item_short_video_header
    }
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val itemView: View = LayoutInflater.from(AppContext.getContext()).inflate(getItemLayoutRes(), parent, false)
        val holder = HeaderViewHolder(itemView)
        holder.itemView.findViewById<FloatingBubbleLayout>(R.id.iq).setPaddingBottom(DensityUtils.dp2px(450F))
        // Both listeners are set before startScan so the scan's callbacks reach this holder.
        engine?.setItemListener { item ->
            loadPackageIcon(this, holder, item)
        }
        engine?.setProgressListener(ScanProgressListener2(holder, this))
        for (item in sourceAppNames) {
            holder.itemView.findViewById<FloatingBubbleLayout>(R.id.iq).showText(item)
        }
        engine?.startScan()
        holder.itemView.findViewById<BottomLottieView>(R.id.lottie_anim_view).addAnimatorUpdateListener { animation ->
            onAnimatorUpdate(holder, this, animation)
        }
        return holder
    }
    private fun randomBoostValue(): Int {
        // The upper bound is exclusive, so the result lies in 40..79.
        return Random.nextInt(0x28, 0x50)
    }
    private var totalSize = 0L
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data
    }
    fun getTotalSize(): Long {
        return totalSize
    }
    fun setTotalSize(size: Long) {
        this.totalSize = size
    }
}
