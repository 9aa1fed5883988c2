/*
 * Runs a timed clean-progress screen: on view creation it plays the bottom Lottie animation, shows
 * the total size, and for types 4, 5 and 8 shows an ad placement. After 800 ms the size counts
 * down to zero over 2 seconds, and at 3700 ms it opens the common clean result route and finishes
 * the host activity. The delayed steps are posted on `mainHandler`, and `onDestroy` clears that
 * handler and cancels the size and icon animators. The back key is consumed and shows a retain
 * dialog instead.
 */
package app.cleaner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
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

class WxScanCleanFragment : BaseFragment() {


    private var garbageSizeAnim: ValueAnimator? = null
    /**
     * Read from the arguments in onViewCreated; it stays 0 until then, and together with `type` it
     * selects the ad placements.
     */
    private var openType = 0
    private var type = 0
    // 属性声明
    private val iconAnimators = mutableListOf<AnimatorSet>()
    /**
     * Holds the two delayed steps from onViewCreated so that onDestroy can drop both with one
     * removeCallbacksAndMessages(null) call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 开启分析页
     * type position参数
     */
    private fun openScanPage() {
        // The placement depends on both type and openType. Nothing is requested without a config.
        val key = AdTypeCodes.selectPlacement(type,openType)
        // A null config means no handler is built, and so no ad is loaded.
        var adConfigItem = AdProviderRegistry.getSource(key).getAdConfig(key)
        if (adConfigItem != null) {
            val handler = ActionHandlerFactory.create(
                adConfigItem.adType,
                adConfigItem.slotId,
                adConfigItem.adId
            )
            handler?.load(key,activity,null,true)
        }

    }

    /**
     * 跳转到结果页
     */
    private fun openJumpPage() {
        // The placement comes from the same type and openType pair as the scan page, but through
        // the fallback selector, and no listener is passed.
        AdLoader.of(AppContext.getContext()).showAd(AdTypeCodes.selectFallbackPlacement(type,openType), activity, null);
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_wx_scan_clean
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var lottie=requireView().findViewById<BottomLottieView>(R.id.view_lottie_bottom)
        lottie.playAnim()

        var resultTitle: String? = null
        var resultSummary: String? = null
        var totalSize: Long = 0
        val arguments = getArguments()
        if (arguments != null) {
            // Each key read here is written by newInstance; a missing bundle leaves size 0 and
            // both type values at 0.
            totalSize = arguments.getLong("total_size")
            arguments.getString("title")
            resultTitle = arguments.getString("result_title")
            resultSummary = arguments.getString("result_summary")
            type = arguments.getInt("type")
            if (DEBUG) Log.d(TAG, "type: " + type)
            openType = arguments.getInt("args_open_type_i")
        }
        val sizeText: TextView = requireView().findViewById<TextView>(R.id.tv_scan_clean_size)
        val unitText: TextView = requireView().findViewById<TextView>(R.id.tv_scan_clean_unit)
        SizeTextBinder.setSizeText(sizeText, unitText, totalSize)


        mainHandler.postDelayed({
            val activity = getActivity()
            // The result page is skipped when the host is finishing or the view is gone; a null
            // activity alone does not stop it.
            if ((activity != null && activity.isFinishing()) || !isViewReady()) {
                return@postDelayed
            }
            // Only types 5 and 8 record the clean time and broadcast the finish event before
            // navigation.
            if (type==5||type==8) {
                TimeGate.recordTime("key_last_garbage_clean_time")
                LiveEventBus.get<Any>("key_event_clean_finish").post(Any())
            }
            val bundle = Bundle()
            // Type 4 gets the WeChat title; every other type gets the garbage-clean title.
            bundle.putString(
                "common_clean_arg_nav_title",
                getString(if (type == 4) R.string.wx_clean_title else R.string.garbage_clean_title)
            )
            bundle.putString("common_clean_arg_title", resultTitle)
            bundle.putString("common_clean_arg_summary", resultSummary)
            bundle.putInt("key_module_type", type)
            bundle.putInt("args_open_type_i", openType)
            val context = AppContext.getContext()
            BaseActivity.putFromSource(bundle, "wx_clean_scan_page", "main_tools")
            // The fragment's own arguments are not forwarded; only the values copied into this new
            // bundle reach the result page.
            ActivityStarter.startActivity(context, bundle, "/common/clean")

            if (getActivity() != null) {
                getActivity()?.finish()
            }
        }, 3700L)

        mainHandler.postDelayed({
            // The countdown starts at 800 ms and lasts 2000 ms, so it ends at 2800 ms, before the
            // 3700 ms navigation.
            startSizeUnitAnim(totalSize)

        }, 800)



        if (isWxType()) {
            openJumpPage()
        }
        val activity = getActivity()
        if (activity is BaseActivity) {
            // Registering here routes back presses to onBackKeyPressed, but only when the host is
            // a BaseActivity.
            activity.setBackKeyListener(this)
        }
        if (DEBUG) Log.d(TAG, "openType:" + openType)
    }


    override fun onDestroy() {
        // The view can already be null at this stage, so the lookup is null-safe.
        val viewLottieBottom: BottomLottieView? = view?.findViewById(R.id.view_lottie_bottom)
        viewLottieBottom?.stopAnim()

        if (garbageSizeAnim != null) {
            garbageSizeAnim!!.cancel()
        }
        for (animatorSet in iconAnimators) {
            animatorSet.cancel()
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun createIcon(bitmap: Bitmap): AppCompatImageView? {
        // Returns null when detached, so callers skip the animation without touching the view.
        val context = getContext() ?: return null

        val imageView = AppCompatImageView(context).apply {
            setImageBitmap(bitmap)
        }
        val size = DensityUtils.dpToPx(30f)
        // A 30 dp square sits on the bottom edge of the Lottie view, centred horizontally in the
        // content container.
        val params = RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.view_lottie_bottom)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        val container = requireView().findViewById<RelativeLayout>(R.id.rel_clean_content)
        container.addView(imageView, params)
        return imageView
    }


    private fun isWxType(): Boolean {
        return type == 5 || type == 8 || type == 4
    }

    override fun onBackKeyPressed(): Boolean {
        showRetainDialog()
        // Returning true consumes the press, so the activity does not close on back.
        return true

    }


    private fun startSizeUnitAnim(size: Long) {
        garbageSizeAnim =
            ValueAnimator.ofObject(LongEvaluator(), *arrayOf(size, 0L))
        garbageSizeAnim?.let { anim ->
            anim.duration = 2000

            anim.interpolator = LinearInterpolator()
            anim.addUpdateListener { valueAnimator ->
                val sizeView: TextView? =
                    view?.findViewById<TextView>(R.id.tv_scan_clean_size)
                val unitView: TextView? =
                    view?.findViewById<TextView>(R.id.tv_scan_clean_unit)
                SizeTextBinder.setSizeText(sizeView, unitView, valueAnimator.animatedValue as Long)
            }
            anim.start()
        }
    }

    fun updateCountText(
        size: Float,
        unitName: String?, animation: ValueAnimator
    ) {
        // The fraction is stretched by 1.5, so the shown value reaches zero when about two thirds
        // of the animation has passed. For example, size 10 at fraction 0.5 gives 10 × 0.25 = 2.5.
        val value = animation.animatedFraction * 1.5f
        val bigDecimal = BigDecimal((size * (1.0f - value)).toDouble())
        // Rounds down to two decimal places before formatting, so 2.499 shows as 2.49.
        val format = String.format("%s", bigDecimal.setScale(2, BigDecimal.ROUND_FLOOR).toFloat())
        requireView().findViewById<AppTextView>(R.id.tv_clean_count).setText(format)
        requireView().findViewById<AppTextView>(R.id.tv_clean_unit).setText(unitName)
        // Once the stretched value passes 0.99 (fraction above about 0.66), both count and unit
        // are hidden.
        if (value > 0.99f) {
            requireView().findViewById<AppTextView>(R.id.tv_clean_unit).visibility = View.GONE
            requireView().findViewById<AppTextView>(R.id.tv_clean_count).visibility = View.GONE

        }
    }


    private fun getRandomAppIcon(list: List<ScanItem2>): Bitmap {
        // Picks one entry's icon from the list. The bounds passed are list.size − 1 and 0, so an
        // empty list gives a negative bound.
        val randomIndex = RandomUtils.randomInt(list.size - 1, 0)
        val appIcon: Bitmap = list[randomIndex].appIcon
        return appIcon
    }


    private fun loadFileTypeIcons() {
        val pdfBtm = DensityUtils.toBitmap(
            ColorResolver.getDrawable(
                AppConfig.getContext(), R.drawable.space_file_type_pdf
            )
        )
        val picBtm = DensityUtils.toBitmap(
            ColorResolver.getDrawable(
                AppConfig.getContext(),  R.drawable.space_file_type_pic
            )
        )
        val txtBtm =
            DensityUtils.toBitmap(
                ColorResolver.getDrawable(
                    AppConfig.getContext(),  R.drawable.space_file_type_txt
                )
            )
        val videoBtm = DensityUtils.toBitmap(
            ColorResolver.getDrawable(
                AppConfig.getContext(),  R.drawable.space_file_type_video
            )
        )
        // The four icons are staggered 300 ms apart, from 1200 ms to 2100 ms. They are posted on
        // the app-wide handler, not on `mainHandler`.
        AppContext.getMainHandler().postDelayed({
            runIconAnim(
                pdfBtm
            )
        }, 1200L)
        AppContext.getMainHandler().postDelayed({
            runIconAnim(picBtm)
        }, 1500L)
        AppContext.getMainHandler().postDelayed({
            runIconAnim(
                txtBtm
            )
        }, 1800L)
        AppContext.getMainHandler().postDelayed({
            runIconAnim(
                videoBtm
            )
        }, 2100L)

    }

    private fun runIconAnim(bitmap: Bitmap) {
        val x = createIcon(bitmap) ?: return
        var bottomView = requireView().findViewById<BottomLottieView>(R.id.view_lottie_bottom)
        val height = bottomView.getMeasuredHeight()
        val y = bottomView.getY()//距离顶部的高度
        // Pixel positions: with y = 1000, height = 600 and 1 px per dp, the icon moves from 950 to
        // 630 while alpha goes from 255 to 0 over 800 ms.
        val startY = y-DensityUtils.dpToPx(50f)
        val endY = y-height+DensityUtils.dpToPx(230f)
        // Keeping each set lets onDestroy cancel icons still in flight.
        iconAnimators.add(AnimUtils.startTransAlphaSetPx(x, 800, startY, endY, 255f,0f))
    }



    companion object {
        const val TAG = "ScanCleanFragment"
        /**
         * A mutable flag that gates the debug logs for type and openType.
         */
        var DEBUG = false

        @JvmStatic
        fun newInstance(
            totalSize: Long,
            title: String,
            resultTitle: String,
            resultSummary: String,
            type: Int,
            openType: Int = 0
        ): WxScanCleanFragment {
            // Stores every value under the keys that onViewCreated reads; openType defaults to 0.
            var fragment = WxScanCleanFragment()
            var bundle = Bundle()
            bundle.putLong("total_size", totalSize)
            bundle.putString("title", title)
            bundle.putString("result_title", resultTitle)
            bundle.putString("result_summary", resultSummary)
            bundle.putInt("type", type)
            bundle.putInt("args_open_type_i", openType)
            fragment.setArguments(bundle)
            return fragment
        }

    }

    private fun showRetainDialog() {
        // No dialog is shown without a live activity, since the dialog needs one as its owner.
        if (activity == null || activity!!.isFinishing) return
        val title = ColorResolver2.getString(if (type==4) R.string.pub_retain_dialog_wx_title else  R.string.pub_retain_dialog_garbage_title)
        val dialog = RetainDialog(
            this.activity,
            title,
            ColorResolver2.getString(R.string.pub_retain_dialog_continue),
            ColorResolver2.getString(R.string.pub_retain_dialog_close)
        )
        // The callback receives both the fragment and the dialog, so the dialog's buttons can act
        // on either of them.
        dialog.setCallback(ActivityFinishCallback(this, dialog))
        DialogUtils.showSafely(dialog)
    }

}
