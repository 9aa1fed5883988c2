/*
 * Fills the profile screen with the device brand and model, installed app count, battery level,
 * RAM usage, days since install and a CPU temperature loaded off the main thread, and wires six
 * entries to other screens. Feedback and settings open routes through ActivityStarter. Cool down,
 * boost and power save pass the same keys, routes and strings as the home grid cards to
 * CleanNavigator.openCleanPage, but with the source "main_my" and no Stats report. App uninstall
 * goes through ToolFunctionJumpUtil.startCleanPage instead.
 */
package app.cleaner

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.abs

class ProfileFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.profile_my_phone).text =
            DeviceIdProvider.getBrand() + "  " + DeviceIdProvider.getModel()
        requireView().findViewById<TextView>(R.id.profile_app_size_content)
            .setText(AppConfig.getAppList().size.toString())
        requireView().findViewById<TextView>(R.id.profile_electricity_content)
            .setText("${getBatteryLevel()}%")
        requireView().findViewById<TextView>(R.id.profile_ram_content)
            .setText("" + getRamUsagePercent() + "%")
        // This placeholder text stays until loadCpuTemperature's background thread posts the
        // reading back.
        requireView().findViewById<TextView>(R.id.profile_cpu_content)
            .setText("获取中")
        loadCpuTemperature()
        // 86400000 ms is one day; taking the absolute value and adding 1 counts the install day as
        // day 1, so a result of 0 shows 1天 and a result of 3 or -3 shows 4天.
        var installDay = TimeUtils.daysSince(AppConfig.getInstallTime(), 86400000)
        installDay = abs(installDay) + 1
        requireView().findViewById<TextView>(R.id.profile_day_planet)
            .setText("${installDay}天")
        requireView().findViewById<RelativeLayout>(R.id.profile_btn_problem)
            .setOnClickListener {
                onFeedbackClick(it)
            }
        requireView().findViewById<RelativeLayout>(R.id.profile_btn_setting)
            .setOnClickListener {
                onSettingClick(it)
            }
        requireView().findViewById<LinearLayout>(R.id.profile_cooldown_view).setOnClickListener {
            onCoolDownClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.profile_boost_view).setOnClickListener {
            onBoostClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.profile_power_view).setOnClickListener {
            onPowerSaveClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.profile_app_install_view).setOnClickListener {
            onAppUninstallClick(it)
        }
    }


    /**
     * 点击意见反馈
     */
    private fun onFeedbackClick(view: View) {
        ActivityStarter.startActivity(
            context, BaseActivity.buildFromSourceBundle(
                "main_page",
                "main_my"
            ), "/home/feedback"
        )
    }

    /**
     * 点击设置
     */
    private fun onSettingClick(view: View) {
        ActivityStarter.startActivity(
            context,
            BaseActivity.buildFromSourceBundle(
                "main_page",
                "main_my"
            ),
            "/home/setting"
        )
    }

    private fun onCoolDownClick(view: View) {
        CleanNavigator.openCleanPage(
            "main_page",
            "main_my",
            "key_last_cool_down_time",
            "/cool_down/cool_down",
            R.string.cooldown_title,
            R.string.cool_down_result_clean_title,
            R.string.cool_down_result_clean_summary,
            3
        )
    }

    private fun onBoostClick(view: View) {
        CleanNavigator.openCleanPage(
            "main_page",
            "main_my",
            "key_last_boost_time",
            "/boost/select",
            R.string.boost_title,
            R.string.boost_result_clean_title,
            R.string.boost_result_clean_summary,
            1
        )
    }

    private fun onPowerSaveClick(view: View) {
        CleanNavigator.openCleanPage(
            "main_page",
            "main_my",
            "key_last_save_power_time",
            "/save_power/save_power",
            R.string.powersave_title,
            R.string.save_power_result_clean_title,
            R.string.save_power_result_clean_summary,
            7
        )
    }

    private fun onAppUninstallClick(view: View) {
        val title = R.string.app_uninstall_title
        // The string "null" is passed as the prefs key, and the same title resource fills both
        // title slots.
        ToolFunctionJumpUtil.startCleanPage(
            "main_page",
            "main_my",
            "null",
            "/app/uninstall",
            title, title,
            R.string.app_uninstall_summary, view.context, 0
        )
    }

    /**
     * 获取当前电池电量
     */
    fun getBatteryLevel(): Int {
        // Reads the remaining capacity percentage from BatteryManager; any exception is printed
        // and reported as 0.
        return try {
            val batteryManager =
                AppContext.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取当前内存占用量
     */
    private fun getRamUsagePercent(): Int {
        val totalRam: Long = AppConfig.getTotalRam()
        val freeRAM: Long = AppConfig.getAvailableRam()
        // Uses the same float formula as the home grid: total 4000 and free 1000 give 75, and a
        // total of 0 gives NaN, which toInt maps to 0.
        return (((totalRam - 1.0f * freeRAM) / totalRam) * 100).toInt()
    }

    private fun loadCpuTemperature() {
        // getCpuTemperature runs on a new thread, and the result is posted to the main looper
        // because views may only be changed on the UI thread.
        Thread{
           val temp = BatteryLevelProvider.getCpuTemperature()

           Handler(Looper.getMainLooper()).post {//主线程更新UI
               // The update is dropped if the activity is finishing or the fragment's view is gone
               // when the post runs; when activity is null the check short-circuits and the view
               // check below decides.
               if (activity != null && requireActivity().isFinishing) {
                   return@post
               }
               val rootView = view ?: return@post
               rootView.findViewById<TextView>(R.id.profile_cpu_content).setText("${temp.toString()}℃")
           }

        }.start() //启动一个线程

    }
}
