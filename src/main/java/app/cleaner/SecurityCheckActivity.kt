/*
 * Runs a timed security-scan screen: it animates a loading label, scans installed apps and saves
 * the results, then opens SecurityCheckResultActivity and closes itself. onCreate starts the dot
 * animation, the app scan, an optional ScanManager scan and a battery-saver scan, in that order.
 * The app scan is a block passed to ImageLoader's execute. It fills the three list fields, saves
 * the results, waits, and then launches the result screen unless the activity is finishing.
 * Outside callers can reach the handler, set the icon list and show an icon through the companion
 * statics. onDestroy cancels the animations and any pending handler work.
 */
package app.cleaner

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AlphaAnimation

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/reward/security_check")
class SecurityCheckActivity : BaseActivity() {

    /**
     * These lists are null until the scan block assigns them. scanResults starts empty and is
     * filled by AppScanner.scanApps before it is saved.
     */
    private var systemApps: ArrayList<ScanFilter.SystemApp>? = null
    private var whiteList: ArrayList<ScanFilter.WhiteListApp>? = null
    private var scanResults: ArrayList<AppInfo2>? = null

    private var handler: Handler? = null
    /**
     * Holds four frames for the loading label, from no dots up to three dots.
     */
    private val loadingDots = arrayOf("", ".", "..", "...")
    private var dotAnimator: ValueAnimator? = null

    /**
     * Stays null until setAppIcons is called, and showNextIcon does nothing until then.
     */
    private var appIcons: List<ScanItem2>? = null
    private var iconFadeAnimator: AlphaAnimation? = null

    /**
     * These statics take the activity explicitly, so code holding only a reference to it can read
     * the private handler, set the icons and show the next icon.
     */
    companion object {
        @kotlin.jvm.JvmStatic
        fun getHandler(activity: SecurityCheckActivity): Handler? = activity.handler

        @kotlin.jvm.JvmStatic
        fun setAppIcons(activity: SecurityCheckActivity, icons: List<ScanItem2>) {
            activity.appIcons = icons
        }

        @kotlin.jvm.JvmStatic
        fun showNextIcon(activity: SecurityCheckActivity) = activity.showNextIcon()
    }

    override fun getPageName(): String {
        return "reward_security_check_scan_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_security_check)

        // The handler is bound to the main looper, so anything posted to it runs on the UI thread.
        // onDestroy clears it.
        this.handler = Handler(Looper.getMainLooper())
        startDotAnimation()
        startScan()
        // When the service locator has no ScanManager this step is skipped. The callback is set
        // before startScan, so the listener is already in place when that scan starts reporting.
        ServiceLocator.get(ScanManager::class.java)?.let { it.setCallback(ScanResultListener(it, this)); it.startScan() }

        // The cast uses as, so a missing or different engine throws. The progress and completion
        // callbacks are empty, and this screen only starts the scan.
        val batterySaverEngine = ServiceLocator.getEngine(BatterySaverEngine::class.java) as BatterySaverEngine
        batterySaverEngine.setScanResultListener(object : BatterySaverEngine.ScanResultListener {
            override fun onScanProgressUpdate(progress: Long) {
            }

            override fun onScanCompleted(appBatteryOptimInfo: AppBatteryOptimInfo) {
            }
        })
        batterySaverEngine.startScan()
    }

    private fun startDotAnimation() {
        // The animator yields values 0 through 4 over one second and repeats forever. The label
        // index uses modulo, so 4 % 4 = 0 shows the empty frame again and the value can never run
        // past the array.
        dotAnimator = ValueAnimator.ofInt(0, 4).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val index = it.animatedValue as Int
                findViewById<AppTextView>(R.id.tv_opt_loading).text = loadingDots[index % loadingDots.size]
            }
            start()
        }
    }

    private fun startScan() {
        // The steps run in order: load the lists, scan into scanResults, save them, wait, then
        // navigate.
        ImageLoader.getInstance().execute {
            this.whiteList = ScanDataProvider.loadWhiteList()
            this.systemApps = ScanDataProvider.loadSystemApps()
            this.scanResults = ArrayList()

            AppScanner.scanApps(this.packageManager, this.scanResults, this.systemApps, this.whiteList, object : ScanCountListener {
                override fun onScanAppInfo(appName: String) {

                }

                override fun onScanSimilarFiles(size: Int, filePath: String, packageName: String) {
                }

                override fun onScanAPKFiles(size: Int, filePath: String, packageName: String) {
                }

                override fun onScanEmptyFolders(size: Int, folder: String, packageName: String) {
                }

                override fun onScanUnhandledFilesAdded(filePath: String, size: Long) {
                }

                override fun onTotalCount(appCount: Int, fileCount: Int) {

                }

                override fun onNeedTotalCount(appCount: Int, fileCount: Int) {
                }

                override fun onWXAndRedFilesScanIgnored(int: Int) {
                }

                override fun onMemoryUsageAdded(memPath: String) {
                }

                override fun onWXAndRedCleanFilesAdded(filePath: String, pkgName: String, title: String) {
                }

                override fun onCleanAppInfoAdded(filePath: String, desc: String) {
                }

                override fun onCleanGarbageAdded(filePath: String, pkgName: String) {
                }

                override fun onFunctionFilesAdded(fileInfo: AppFunctionSubFileInfo2?, pkgName: String) {
                }
            })
            // The results are saved before the result activity is started.
            ScanDataProvider.saveScanResults(scanResults)

            // 确保最短延迟时间为 3000 毫秒
            val minimumDelayTime = 3000L
            // startTime is taken just before elapsedTime is measured, so elapsedTime is close to
            // 0. The block therefore sleeps about the full 3000 ms after the scan.
            val startTime = System.currentTimeMillis()

            // 确保总延迟时间不小于 3000 毫秒
            val elapsedTime = System.currentTimeMillis() - startTime
            if (elapsedTime < minimumDelayTime) {
                SystemClock.sleep(minimumDelayTime - elapsedTime)
            }

            // If the user left while the scan or the sleep was running, the block returns without
            // opening the result screen.
            if (isFinishing) {
                return@execute
            }
            startActivity(Intent(this@SecurityCheckActivity, SecurityCheckResultActivity::class.java))
            // finish removes this screen, so pressing back from the result screen does not return
            // to the scan.
            finish()
        }
    }

    private fun showNextIcon() {
        // With no icon list set, nothing is shown.
        val icons = appIcons ?: return
        var index = RandomUtils.randomIndex(icons.size, 0)
        // Fall back to the first icon when the picked index is out of range
        if (index < 0 || index > icons.size) {
            index = 0
        }
        val currentIcon = icons[index]
        // Icons without a bitmap are skipped. A shown icon fades from fully opaque to invisible
        // over 1500 ms.
        if (currentIcon.getIcon() != null) {
            findViewById<AppImageView>(R.id.iv_app_icon).setImageBitmap(currentIcon.getIcon())
            // The animation is kept in a field so onDestroy can cancel it.
            iconFadeAnimator = AnimUtils.startAlphaAnimation(findViewById<AppImageView>(R.id.iv_app_icon), 1.0f, 0.0f, 1500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dot animator repeats indefinitely, so it keeps running until it is cancelled here.
        // removeCallbacksAndMessages(null) drops every pending runnable and message on the
        // handler.
        dotAnimator?.cancel()
        handler?.removeCallbacksAndMessages(null)
        iconFadeAnimator?.cancel()
    }
}
