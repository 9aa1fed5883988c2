/*
 * Binds the home grid item, a single layout that holds six tool cards, filling in their summary
 * texts and wiring up their clicks. Each click listener calls a static function in the companion
 * object. For boost, antivirus, power save and cool down, that function goes straight to a private
 * open* method. For the short video and WeChat cards, it first requests storage permission,
 * passing a listener built around this adapter. The open* methods report a Stats click and then
 * pass a prefs key, a route and string resources to CleanNavigator.openCleanPage, or start a route
 * through ActivityStarter.
 */
package app.cleaner

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Random
import kotlin.jvm.JvmStatic

class HomeGridAdapter : BaseListAdapter<Any, RecyclerView.ViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_home_grid_table
    }

    /**
     * The position is unused because every bind refreshes all six cards in the one item, so each
     * rebind also rerolls the random temperature and rereads memory and process counts.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBoost(holder)
        bindVirus(holder)
        bindElectric(holder)
        bindWechat(holder)
        bindShortVideo(holder)
        bindCoolDown(holder)
    }

    private fun bindShortVideo(holder: RecyclerView.ViewHolder) {
        // Every bind registers another TickTockViewHolder wrapping this holder with the shared
        // ImageLoader instance.
        registerHeader(holder)
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_ticktock)
            .setOnClickListener {
                // The click goes through the companion's onTicktockClick, which requests storage
                // permission with an ActionListener built on this adapter.
                onTicktockClick(this, it)
            }
    }

    private fun bindWechat(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_wechat)
            .setOnClickListener {
                onWechatClick(this, it)
            }
    }

    private fun registerHeader(holder: RecyclerView.ViewHolder) {
        ImageLoader.getInstance().addListener(TickTockViewHolder(holder))
    }

    private fun openCoolDown() {
        //统计
        Stats.getInstance().reportClick(
            "cooldown_btn",
            "main_page"
        )
        // The cool down card differs from the other openCleanPage cards only in these arguments
        // and its Stats event name.
        CleanNavigator.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_cool_down_time",
            "/cool_down/cool_down",
            R.string.cooldown_title,
            R.string.cool_down_result_clean_title,
            R.string.cool_down_result_clean_summary,
            3
        )
    }

    private fun openAntivirus() {
        //统计
        Stats.getInstance().reportClick("virus_btn", "main_page")
        // Antivirus starts its route directly through ActivityStarter, with only the source bundle
        // and no prefs key or result strings.
        ActivityStarter.startActivity(
            AppConfig.getContext(),
            BaseActivity.buildFromSourceBundle(
                "main_page",
                "main_clean_card"
            ),
            "/antivirus/scan"
        )
    }

    private fun openWxClean() {
        //统计
        Stats.getInstance().reportClick(
            "wx_clean_btn",
            "main_page"
        )
        CleanNavigator.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_wx_clean_time",
            "/wxclean/scan",
            R.string.wx_clean_title,
            R.string.wxclean_result_clean_title,
            R.string.wxclean_result_clean_summary,
            4
        )
    }

    private fun openShortVideo() {
        //统计
        Stats.getInstance().reportClick(
            "short_video_btn",
            "main_page"
        )
        var titleRes = R.string.short_video_title
        var resultTitleRes = R.string.short_video_result_clean_title
        // When GlobalFlags.enabled is set, the title and result title switch to the ticktock
        // variants, while the result summary stays the same.
        if (GlobalFlags.enabled) {
            titleRes = R.string.short_video_title_ticktock
            resultTitleRes = R.string.short_video_result_clean_title_ticktock
        }
        CleanNavigator.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_short_video_clean_time",
            "/short_video/scan",
            titleRes,
            resultTitleRes,
            R.string.short_video_result_clean_summary,
            6
        )
    }

    private fun bindCoolDown(holder: RecyclerView.ViewHolder) {
        val temperature = randomTempText()
        // The highlight covers temperature.length + 1 characters starting at index 5 of the
        // formatted string; for "2.3" that is indices 5 to 9, exclusive.
        holder.itemView.findViewById<TextView>(R.id.tv_cool_downContent).text =
            highlightRange(
                ColorResolver.getString(
                    R.string.home_function_cool_down_summary,
                    temperature, "C"
                ),
                temperature.length + 1
            )
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_cool_down)
            .setOnClickListener {
                onCoolDownClick(this, it)
            }
    }

    /**
     * nextFloat is in [0, 1), so the value lies in [1.0, 3.0) and its string always has at least
     * three characters; substring(0, 3) keeps one decimal, so 2.3871 becomes "2.3".
     */
    private fun randomTempText(): String {
        // 随机数 1.0～3.0，取前三位字符
        return ((Random().nextFloat() * 2) + 1).toString().substring(0, 3)
    }

    private fun bindElectric(holder: RecyclerView.ViewHolder) {
        val appCount = BatteryLevelProvider.getRunningProcessCount()
        val count: String = appCount.toString()
        // A count of zero or less shows the fixed text "多个" instead of a number.
        val showText = if (appCount <= 0) {
            "多个"
        } else {
            count
        }
        // The red prefix spans showText.length + 1 characters from index 0, so a count of 12
        // colors indices 0 to 3, exclusive.
        holder.itemView.findViewById<TextView>(R.id.tv_electricContent).text =
            highlightPrefix(
                ColorResolver.getString(
                    R.string.tv_home_function_save_power_summary,
                    showText,
                ),
                showText.length + 1
            )
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_electric)
            .setOnClickListener {
                onElectricClick(this, it)
            }
    }

    private fun openPowerSave() {
        //统计
        Stats.getInstance().reportClick(
            "power_save_btn",
            "main_page"
        )
        CleanNavigator.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_save_power_time",
            "/save_power/save_power",
            R.string.powersave_title,
            R.string.save_power_result_clean_title,
            R.string.save_power_result_clean_summary,
            7
        )
    }

    /**
     * Colors [0, length) red, and setSpan throws IndexOutOfBoundsException if length exceeds the
     * text; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start later takes the color but
     * text inserted at the end does not.
     */
    private fun highlightPrefix(text: String, length: Int): CharSequence {
        val spanString = SpannableString(text)
        spanString.setSpan(
            ForegroundColorSpan(
                Color.RED
            ), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanString;
    }

    private fun bindVirus(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_virus)
            .setOnClickListener {
                onVirusClick(this, it)
            }
    }

    private fun bindBoost(holder: RecyclerView.ViewHolder) {
        val usage = getMemoryUsagePercent()
        val str : String =
            ColorResolver.getString(R.string.home_function_boost_summary, usage, "%")
        holder.itemView.findViewById<TextView>(R.id.tv_oneKeyContent).text = highlightFromFive(str)
        holder.itemView.findViewById<ClickableLayout>(R.id.layout_one_key)
            .setOnClickListener {
                onBoostClick(this, holder, it)
            }
    }

    /**
     * Multiplying by 1.0f makes the division float rather than integer: total 8000 and free 2000
     * give 6000 / 8000 × 100 = 75. A total of 0 does not throw, because 0/0 is NaN and toInt turns
     * it into 0.
     */
    private fun getMemoryUsagePercent(): Int {
        val totalRam: Long = AppConfig.getTotalRam()
        val freeRAM: Long = AppConfig.getAvailableRam()
        return (((totalRam - 1.0f * freeRAM) / totalRam) * 100).toInt()
    }

    private fun openBoost(holder: RecyclerView.ViewHolder) {
        //统计
        Stats.getInstance().reportClick(
            "boost_btn",
            "main_page"
        )
        // This reads 0 when the key was never stored, and the check below treats that like an
        // expired time.
        val lastTime = PrefsHelper.getLong("key_last_boost_time", 0)
        val nowTime = System.currentTimeMillis()
        // 1000 * 60 * 5 = 300,000 ms, which is five minutes; the summary is rewritten only when
        // the stored time is 0 or older than that.
        if (lastTime == 0L || nowTime > lastTime + 1000 * 60 * 5) {
            val value: Int = getMemoryUsagePercent()
            val memoryOptSize = RandomUtils.randomInt(
                20,
                6
            )
            // The shown usage is the current percentage minus the value from
            // RandomUtils.randomInt(20, 6); only this TextView changes.
            val usage: Int = value - memoryOptSize
            val str: String =
                ColorResolver.getString(R.string.home_function_boost_summary, usage, "%")
            holder.itemView.findViewById<TextView>(R.id.tv_oneKeyContent).text =
                highlightFromFive(str)
        }
        // The key read above is handed to openCleanPage, and this method itself never writes it.
        CleanNavigator.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_boost_time",
            "/boost/select",
            R.string.boost_title,
            R.string.boost_result_clean_title,
            R.string.boost_result_clean_summary,
            1
        )
    }

    /**
     * Colors from index 5 to the end, so a text shorter than 5 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private fun highlightFromFive(text: String): CharSequence {
        val spanString = SpannableString(text)
        spanString.setSpan(
            ForegroundColorSpan(
                Color.RED
            ), 5, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanString;
    }

    /**
     * Colors [5, length + 5), so the caller's length counts characters from index 5, and the text
     * must be at least length + 5 long or setSpan throws.
     */
    private fun highlightRange(text: String, length: Int): CharSequence {
        val spanString = SpannableString(text)
        spanString.setSpan(
            ForegroundColorSpan(
                Color.RED
            ), 5, length + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanString;
    }

    companion object {
        /**
         * 点击
         */
        @JvmStatic
        fun onShortVideoClick(adapter: HomeGridAdapter) {
            adapter.openShortVideo()
        }

        /**
         * 微信清理点击
         */
        @JvmStatic
        fun onWxCleanClick(adapter: HomeGridAdapter) {
            adapter.openWxClean()
        }

        /**
         * 病毒清理点击
         */
        @JvmStatic
        fun onVirusClick(adapter: HomeGridAdapter, view: View) {
            adapter.openAntivirus()
        }

        /**
         * 短视频卡片点击，先申请存储权限
         */
        @JvmStatic
        fun onTicktockClick(adapter: HomeGridAdapter, view: View) {
            // view.context must be an Activity; any other Context type makes this cast throw
            // ClassCastException.
            PermissionHelper2.requestStoragePermission(
                view.context as Activity,
                ActionListener(adapter),
                "main_page",
                "main_clean_card"
            )
        }

        /**
         * 微信卡片点击，先申请存储权限
         */
        @JvmStatic
        fun onWechatClick(holder: HomeGridAdapter, view: View) {
            PermissionHelper2.requestStoragePermission(
                view.context as Activity,
                TickTockRefreshListener(holder),
                "main_page",
                "main_clean_card"
            )
        }

        /**
         * 电池点击
         */
        @JvmStatic
        fun onElectricClick(adapter: HomeGridAdapter, view: View) {
            adapter.openPowerSave()
        }

        /**
         * 降温点击
         */
        @JvmStatic
        fun onCoolDownClick(adapter: HomeGridAdapter, view: View) {
            adapter.openCoolDown()
        }

        /**
         * 一键加速点击
         */
        @JvmStatic
        fun onBoostClick(adapter: HomeGridAdapter, holder: RecyclerView.ViewHolder, view: View) {
            adapter.openBoost(holder)
        }
    }

}
