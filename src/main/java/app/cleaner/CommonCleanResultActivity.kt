/*
 * Drives an abstract result screen that shows a header plus module-specific rows, and decides
 * which ads to show around it. onCreate reads the module type, titles, summary and ad flag from
 * the intent, then fills a RecyclerView: first a header item, then rows from MainSceneItemFactory,
 * and last an optional native ad row. The header item is kept in commonDataItem, so subclasses can
 * change its title and summary later through the setResult hooks. On back press the activity
 * finishes and then either tries an interstitial or, if isShowInterAd is already set, posts 103 on
 * the "key_main_notify" bus.
 */
package app.cleaner

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager

/**
 * Generic clean result page, shared by several modules.
 *
 * Renders the title / summary header plus the recycler list filled by
 * [MainSceneItemFactory] for the current module.
 */
@SuppressLint("LongLogTag")
abstract class CleanResultActivity : BaseActivity() {
    /**
     * Module type read from the "key_module_type" extra, defaulting to 0; needShowAd and every
     * placement lookup depend on it.
     */
    protected var type = 0
    /**
     * Set from ARG_HAS_AD in onCreate and set to true once an interstitial is shown; onBackPressed
     * picks its branch from this flag.
     */
    var isShowInterAd = false
    /**
     * Null until onCreate builds the header, so the setResult hooks do nothing before then.
     */
    var commonDataItem: SceneHeaderItem? = null

    /**
     * Requests the ad configured for placement 32.
     */
    private fun loadCommonFullVideoAd() {
        // Nothing is loaded when the placement has no config or the factory returns no handler.
        val pk = AdTypeCodes.selectPlacement(32, 0)
        val p = AdProviderRegistry.getSource(pk).getConfig(pk)
        if (p != null) {
            val a = ActionHandlerFactory.create(p.adType, p!!.slotId, p.adId)
            if (a != null) a.load(pk, this, null, true)
        }
    }

    /**
     * Module types for which the result page shows ads.
     *
     * @return true if ads may be shown for this type
     */
    private fun needShowAd(): Boolean {
        // Types 1 to 9 and 11 qualify; 0, which is the default when the extra is missing, and 10
        // do not, so type 10 gets neither the interstitial nor the native ad row.
        return type == 8 ||
                type == 5 ||
                type == 4 ||
                type == 3 ||
                type == 2 ||
                type == 7 ||
                type == 9 ||
                type == 1 ||
                type == 6 ||
                type == 11
    }

    private fun tryToShowInterstitialAd() {
        if (!needShowAd()) {
            return
        }
        // The ad is shown only if the placement is configured and an ad object exists; the flag is
        // raised first, so a later onBackPressed takes the bus-event branch.
        val pk = AdTypeCodes.selectPlacement(type, getOpenType())
        if (ActionHandlerFactory.isConfigured(pk)) {
            val ad = ActionHandlerFactory.getAd(pk)
            if (ad != null) {
                isShowInterAd = true
                ad!!.showAd(this, ActivityCallback(this))
            }
        }
    }

    /**
     * Each path either finishes right away or passes the activity to FinishCallback together with
     * the ad.
     */
    private fun tryToShowFullVideoAd() {
        val pk = AdTypeCodes.selectPlacement(31, 0)
        if (!ActionHandlerFactory.isConfigured(pk)) {
            finish()
            return
        }
        val ad = ActionHandlerFactory.getAd(pk)
        if (ad != null) {
            ad!!.showAd(this, FinishCallback(this))
            return
        }
        finish()
    }

    override fun onBackPressed() {
        // finish() runs before the ad attempt, so the ad is shown from a finishing activity.
        finish()
        if (!isShowInterAd) {
            tryToShowInterstitialAd()
        } else {
            LiveEventBus.get("key_main_notify", Int::class.java).post(103)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so type and isShowInterAd are already set
        // when BaseActivity.onCreate runs.
        type = getIntent().getIntExtra("key_module_type", 0)
        val navTitle = getIntent().getStringExtra(ARG_NAV_TITLE)
        var title = getIntent().getStringExtra(ARG_TITLE)
        var summary = getIntent().getStringExtra(ARG_SUMMARY)
        isShowInterAd = getIntent().getBooleanExtra(ARG_HAS_AD, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_clean_result)
        if (DEBUG) {
            Log.d(TAG, "type: $type")
        }

        // A null or empty nav title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(navTitle)) {
            (findViewById<View>(R.id.tv_nav_bar) as TextView).setText(navTitle)
        }

        findViewById<View>(R.id.nav_bar).setOnClickListener(onNavBarClick(this))
        // The fallbacks for title and summary make sure the !! on the header constructor below
        // cannot throw.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.common_clean_result_content)
        }

        if (TextUtils.isEmpty(summary)) {
            summary = ""
        }
        // Open type 1 adds 100dp top and bottom margins to the root; the cast requires the root's
        // parent to be a FrameLayout.
        if (getOpenType() == 1) {
            val layoutParams = findViewById<View>(R.id.layout_root).getLayoutParams() as FrameLayout.LayoutParams
            val margin = DensityUtils.dpToPx(100f)
            layoutParams.bottomMargin = margin
            layoutParams.topMargin = margin
            findViewById<View>(R.id.layout_root).setLayoutParams(layoutParams)
        }
        (findViewById<View>(R.id.rv_clean_result) as RecyclerView).setLayoutManager(RecyclerViewNoBugLinearLayoutManager(getApplicationContext()))
        val boostAdapterCommon = CommonAdapter(getApplicationContext())
        (findViewById<View>(R.id.rv_clean_result) as RecyclerView).setAdapter(boostAdapterCommon)
        // Order matters: the header is set first, the factory then adds this type's rows, and the
        // native ad is added last at index -1.
        val models = ArrayList<BaseListAdapter<*, *>>()
        val commonDataHeaderModel = CleanResultHeaderModel(title!!, summary!!)
        commonDataItem = SceneHeaderItem(commonDataHeaderModel)
        models.add(commonDataItem!!)
        boostAdapterCommon.setData(models, true)
        MainSceneItemFactory.getInstance().fillAdapterData(boostAdapterCommon, type, 1)
        boostAdapterCommon.setListener(FinishOnClickListener(this))
        tryToShowNativeAd(boostAdapterCommon)
        if (DEBUG) {
            Log.d(TAG, "openType:" + getOpenType())
        }
    }

    /**
     * Changes only the stored header item; it does nothing when commonDataItem is still null.
     */
    open fun setResultSummary(summary: String) {
        // Hook for subclasses
        if (commonDataItem != null) {
            commonDataItem!!.setContent(summary)
        }
    }

    open fun setResultTitle(title: String) {
        // Hook for subclasses
        if (commonDataItem != null) {
            commonDataItem!!.setHeaderTitle(title)
        }
    }

    /**
     * Empty in this class; subclasses decide what a nav-title change does.
     */
    open fun setResultNavTitle(navTitle: String) {
        // Hook for subclasses
    }

    /**
     * Reports ad_cache_i as 1 when the interstitial placement is configured, and ad_cache_n as 1
     * when the fallback placement has a cached native ad; a null map throws at paraMap!!.
     */
    override fun appendExtraFields(paraMap: HashMap<String, Any>?) {
        val pk = AdTypeCodes.selectPlacement(type, getOpenType())
        val isCache = if (ActionHandlerFactory.isConfigured(pk)) 1 else 0
        val nCache = AdTypeCodes.selectFallbackPlacement(type, getOpenType())
        val isCacheN = if (AdLoader.getInstance(AppContext.getContext()).hasCachedAd(nCache)) 1 else 0
        paraMap!!.put("ad_cache_i", isCache)
        paraMap.put("ad_cache_n", isCacheN)
    }

    private fun tryToShowNativeAd(adapter: CommonAdapter) {
        if (!needShowAd()) {
            return
        }
        // The native row uses the fallback placement, the same key that appendExtraFields checks
        // for ad_cache_n.
        val pk = AdTypeCodes.selectFallbackPlacement(type, getOpenType())
        val nativeAd = AdLoader.getInstance(AppContext.getContext()).getNativeAd(pk)
        if (nativeAd != null) {
            adapter.addItem(-1, ResultTemplateAdItem(nativeAd, this, pk), true)
        }
    }

    override fun getPageName(): String? {
        return "common_clean_result_page"
    }

    override fun applyTheme() {
    }

    companion object {
        const val TAG = "CommonCleanResultActivity"
        const val ARG_NAV_TITLE = "common_clean_result_arg_nav_title"
        const val ARG_TITLE = "common_clean_result_arg_title"
        const val ARG_SUMMARY = "common_clean_result_arg_summary"
        const val ARG_HAS_AD = "common_clean_result_has_ad"
        /**
         * Gates the debug logs of type and open type.
         */
        var DEBUG = false

        /**
         * Nav bar click handler.
         */
        private fun onNavBarClick(activity: CleanResultActivity?): View.OnClickListener? {
            // A nav bar tap goes through the same finish-and-ad path as the back key.
            return View.OnClickListener { activity!!.onBackPressed() }
        }

        /**
         * Called once the back-press interstitial has finished: requests the placement-32 ad.
         */
        @kotlin.jvm.JvmStatic
        fun showBackAd(activity: CleanResultActivity) {
            // A static entry point that lets callback classes reach the private
            // loadCommonFullVideoAd.
            activity.loadCommonFullVideoAd()
        }
    }
}
