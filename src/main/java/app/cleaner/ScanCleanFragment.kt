/*
 * Runs a timed cleaning screen that counts the passed size down to zero and then hands off to a
 * result page. onViewCreated reads the arguments into type and openType. It schedules the
 * countdown at 800 ms and the result-page launch at 3700 ms on mainHandler, and starts an ad load
 * for some type values. Each countdown frame redraws the size and unit through SizeTextBinder.
 * onDestroy cancels the animators and every pending mainHandler callback so nothing runs after
 * teardown. Back presses are intercepted and open a retain dialog instead of leaving.
 */
package app.cleaner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode

class ScanCleanFragment : BaseFragment() {

    companion object {
        /**
         * Gates every Log.d call in this class; it is a mutable static, so setting it affects all
         * instances.
         */
        @JvmStatic
        var isDebug = false

        const val TAG = "ScanCleanFragment"

        @JvmStatic
        fun newInstance(
            totalSize: Long,
            title: String,
            resultTitle: String,
            resultSummary: String,
            type: Int,
            openType: Int = 0
        ): ScanCleanFragment {
            // The bundle keys written here must match the ones onViewCreated reads; openType is
            // stored as 0 when the caller omits it.
            val fragment = ScanCleanFragment()
            val bundle = Bundle()
            bundle.putLong("total_size", totalSize)
            bundle.putString("title", title)
            bundle.putString("result_title", resultTitle)
            bundle.putString("result_summary", resultSummary)
            bundle.putInt("type", type)
            bundle.putInt("args_open_type_i", openType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = 0
    private var openType = 0
    private var garbageSizeAnim: ValueAnimator? = null
    /**
     * Holds the sets started by createAndStartIconAnim so onDestroy can cancel any that are still
     * running.
     */
    private val iconAnimators = mutableListOf<AnimatorSet>()
    /**
     * Both delayed tasks from onViewCreated are posted here, so that removing callbacks in
     * onDestroy stops them together.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_clean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<BottomLottieView>(R.id.view_lottie_bottom).play()

        // When arguments is null these defaults stay: size 0, null titles, and type and openType
        // left at 0.
        var totalSize: Long = 0
        var resultTitle: String? = null
        var resultSummary: String? = null
        arguments?.let { args ->
            totalSize = args.getLong("total_size")
            args.getString("title")
            resultTitle = args.getString("result_title")
            resultSummary = args.getString("result_summary")
            type = args.getInt("type")
            if (isDebug) {
                Log.d(TAG, "type: $type")
            }
            openType = args.getInt("args_open_type_i")
        }

        val tvSize = view.findViewById<TextView>(R.id.tv_scan_clean_size)
        val tvUnit = view.findViewById<TextView>(R.id.tv_scan_clean_unit)
        // Shows the full starting size at once; the countdown only begins 800 ms later.
        SizeTextBinder.setSizeText(tvSize, tvUnit, totalSize)

        // At 3700 ms the countdown, which starts at 800 ms and runs 2000 ms, has already ended at
        // 2800 ms, so the result page opens on a zero size.
        mainHandler.postDelayed(Runnable {
            openResultPage(
                fragment = this,
                resultTitle = resultTitle,
                resultSummary = resultSummary
            )
        }, 3700L)
        
        mainHandler.postDelayed(Runnable { startSizeUnitAnim(totalSize) }, 800L)
        if (needLoadAd()) {
            loadNativeAd()
        }

        (activity as? BaseActivity)?.also { baseActivity ->
            // 注册back键监听器
            baseActivity.setBackKeyListener(this)
        }

        if (isDebug) {
            Log.d(TAG, "openType:" + openType)
        }
    }

    override fun onDestroy() {
        // The view can already be gone here, hence the null check before stopping the bottom
        // animation.
        val lottieView = view?.findViewById<BottomLottieView>(R.id.view_lottie_bottom)
        if (lottieView != null) {
            lottieView.stop()
        }
        garbageSizeAnim?.cancel()
        for (it in iconAnimators) {
            it.cancel()
        }
        // A null token removes every callback and message queued on mainHandler, including the
        // pending result-page launch.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun createIcon(bitmap: Bitmap): AppCompatImageView? {
        // Returns null when detached; createAndStartIconAnim then adds no icon.
        val ctx = context ?: return null
        val icon = AppCompatImageView(ctx)
        icon.setImageBitmap(bitmap)
        val iconSize = DensityUtils.dpToPx(30.0f)
        val params = RelativeLayout.LayoutParams(iconSize, iconSize)
        // The icon starts at the bottom edge of the bottom animation view, centred horizontally
        // inside rel_clean_content.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.view_lottie_bottom)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        view!!.findViewById<RelativeLayout>(R.id.rel_clean_content)
            .addView(icon, params)
        return icon
    }

    private fun createAndStartIconAnim(bitmap: Bitmap) {
        val icon = createIcon(bitmap) ?: return
        val lottieHeight = view!!.findViewById<BottomLottieView>(R.id.view_lottie_bottom).measuredHeight
        val bottomTop =
            view!!.findViewById<BottomLottieView>(R.id.view_lottie_bottom).y
        // If the view's top is at 1000 px, its height is 600 px, and dp2px gives 100 and 460, then
        // startY is 900 and endY is 1000 - 600 + 460 = 860.
        val startY = bottomTop - DensityUtils.dp2px(50.0f)
        val endY = bottomTop - lottieHeight + DensityUtils.dp2px(230.0f)
        // The icon moves from startY to endY over 800 ms while alpha goes from 255 to 0; the
        // returned set is stored for cancellation.
        val set = AnimUtils.startTransAlphaSetPx(
            icon,
            800,
            startY,
            endY,
            255.0f,
            0.0f
        )
        iconAnimators.add(set)
    }

    private fun setPdfIcon(drawablePdf: Bitmap) {
        createAndStartIconAnim(drawablePdf)
    }

    private fun setPicIcon(drawablePic: Bitmap) {
        createAndStartIconAnim(drawablePic)
    }

    private fun setVideoIcon(drawableVideo: Bitmap) {
        createAndStartIconAnim(drawableVideo)
    }

    private fun setTxtIcon(drawableTxt: Bitmap) {
        createAndStartIconAnim(drawableTxt)
    }

    /**
     * 处理返回键点击
     * @return 是否拦截返回键（true 拦截，false 不拦截）
     */
    override fun onBackKeyPressed(): Boolean {
        showRetainDialog()
        return true
    }

    private fun loadFullVideoAd() {
        // The placement comes from type and openType; nothing loads when no config exists or when
        // the factory returns null.
        val pid = AdTypeCodes.selectPlacement(type, openType)
        val adInfo = AdProviderRegistry.getSource(pid).getConfig(pid)
        if (adInfo != null) {
            val adLoader = ActionHandlerFactory.create(adInfo.adType, adInfo.slotId, adInfo.adId)
            adLoader?.load(pid, activity, null)
        }
    }

    private fun loadNativeAd() {
        // Uses the fallback placement for the same type and openType pair.
        AdLoader.getInstance(AppContext.context).load(
            AdTypeCodes.selectFallbackPlacement(type, openType),
            activity,
            null
        )
    }

    private fun needLoadAd(): Boolean {
        // Ads load only for types 4, 5 and 8.
        return type == 5 ||
                type == 8 ||
                type == 4
    }

    private fun getIcon(runningProcess: List<ScanItem2>): Bitmap {
        // The index comes from randomInt with size - 1 and 0; an empty list has no element to
        // return.
        val randValue =
            RandomUtils.randomInt(runningProcess.size - 1, 0)
        return runningProcess[randValue].appIcon
    }

    private fun runIconAnim() {
        val drawablePdf = DensityUtils.toBitmap(ColorResolver.getDrawable(AppConfig.context, R.drawable.space_file_type_pdf))
        val drawablePic = DensityUtils.toBitmap(ColorResolver.getDrawable(AppConfig.context, R.drawable.space_file_type_pic))
        val drawableTxt = DensityUtils.toBitmap(ColorResolver.getDrawable(AppConfig.context, R.drawable.space_file_type_txt))
        val drawableVideo = DensityUtils.toBitmap(ColorResolver.getDrawable(AppConfig.context, R.drawable.space_file_type_video))

        // The four icons appear 300 ms apart, from 1200 to 2100 ms. They are posted on
        // AppContext.handler rather than mainHandler, so the removal in onDestroy does not reach
        // them.
        AppContext.handler.postDelayed(Runnable { setPdfIcon(drawablePdf) }, 1200L)
        AppContext.handler.postDelayed(Runnable { setPicIcon(drawablePic) }, 1500L)
        AppContext.handler.postDelayed(Runnable { setTxtIcon(drawableTxt) }, 1800L)
        AppContext.handler.postDelayed(Runnable { setVideoIcon(drawableVideo) }, 2100L)
    }

    fun updateCountAndUnit(
        count: Float,
        unit: String?,
        valueAnimator: ValueAnimator
    ) {
        // Scaling by 1.5 makes the count reach zero at two-thirds of the animation. For example,
        // with count 10 and fraction 0.4, the scaled value is 0.6 and 10 * 0.4 shows as 4.0.
        val animatedFraction =
            valueAnimator.animatedFraction * 1.5f
            val number =
                BigDecimal((count * (1.0f - animatedFraction)).toDouble())
            view!!.findViewById<AppTextView>(R.id.tv_clean_count)
                .setText(
                    String.format(
                        "%s",
                        number.setScale(2, RoundingMode.FLOOR).toFloat()
                    )
                )
            view!!.findViewById<AppTextView>(R.id.tv_clean_unit).setText(unit)
            // The scaled value passes 0.99 once the raw fraction exceeds 0.66; both views are then
            // hidden.
            if (animatedFraction > 0.99f) {
                view!!.findViewById<AppTextView>(R.id.tv_clean_unit).setVisibility(
                    View.GONE
                )
                view!!.findViewById<AppTextView>(R.id.tv_clean_count).setVisibility(
                    View.GONE
                )
        }
    }

    private fun startSizeUnitAnim(totalSize: Long) {
        // LongEvaluator keeps the values as Long, falling from totalSize to 0. With a linear
        // interpolator over 2000 ms, a size of 1000 reads 750 at 500 ms.
        garbageSizeAnim = ValueAnimator.ofObject(
            LongEvaluator(),
            totalSize,
            0L
        )
        garbageSizeAnim!!.setDuration(2000L)
        garbageSizeAnim!!.interpolator = LinearInterpolator()
        garbageSizeAnim!!.addUpdateListener(AnimatorUpdateListener { valueAnimator: ValueAnimator -> this.updateSizeUnit(valueAnimator) })
        garbageSizeAnim!!.start()
    }

    private fun updateSizeUnit(animation: ValueAnimator) {
        val tvSize = view?.findViewById<TextView>(R.id.tv_scan_clean_size)
        val tvUnit = view?.findViewById<TextView>(R.id.tv_scan_clean_unit)
        // The cast holds because the evaluator produces Long values.
        val value = animation.animatedValue as Long
        SizeTextBinder.setSizeText(tvSize, tvUnit, value)
    }

    private fun openResultPage(
        fragment: ScanCleanFragment,
        resultTitle: String?,
        resultSummary: String?
    ) {
        // A null activity does not stop the launch; only a finishing host or an unready view does.
        val hostActivity = activity
        if (hostActivity != null && hostActivity.isFinishing) {
            return
        }
        if (!fragment.isViewReady) {
            return
        }
        // Only types 5 and 8 record the clean time and post the finish event; type 4 skips both.
        if (type == 5 || type == 8) {
            TimeGate.recordTime("key_last_garbage_clean_time")
            LiveEventBus.get<Any>("key_event_clean_finish").post(Any())
        }
        val bundle = Bundle()
        bundle.putString(
            "common_clean_arg_nav_title", getString(
                if (type == 4) R.string.wx_clean_title
                else R.string.garbage_clean_title
            )
        )
        bundle.putString("common_clean_arg_title", resultTitle)
        bundle.putString("common_clean_arg_summary", resultSummary)
        bundle.putInt("key_module_type", type)
        bundle.putInt("args_open_type_i", openType)

        val context = AppContext.context
        BaseActivity.putFromSource(
            bundle,
            "wx_clean_scan_page",
            "main_tools"
        )
        // Starts the result route with the application context, then finishes the host so back
        // does not return to this screen.
        ActivityStarter.startActivity(context, bundle, "/common/clean")
        fragment.activity?.finish()
    }

    /**
     * 显示退出确认弹窗
     */
    private fun showRetainDialog() {
        // The dialog is shown only while the host exists and is not finishing.
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing) {
            return
        }
        val title = ColorResolver2.getString(
            if (type == 4) R.string.pub_retain_dialog_wx_title
            else R.string.pub_retain_dialog_garbage_title
        )
        val dialog = RetainDialog(
            activity,
            title,
            ColorResolver2.getString(R.string.pub_retain_dialog_continue),
            ColorResolver2.getString(R.string.pub_retain_dialog_close)
        )
        // The callback receives both this fragment and the dialog, so it can act on either one.
        dialog.setCallback(
            RetainCallback(
                this,
                dialog
            )
        )
        DialogUtils.showSafely(dialog)
    }

}
