/*
 * Runs the cleaning animation page that plays between a clean action and its result page. onCreate
 * reads titles and the module type from the intent, starts the animation and starts three ad
 * loads: placement 31, this module's fallback placement and this module's own placement. After 2
 * seconds tryToShowFullVideoAd shows the module's ad if one is ready, with CleanAdCallback driving
 * the next step. Otherwise it calls finishWithResult(false). finishWithResult maps the type to a
 * result page, forwards the extras with a hasAd flag, and finishes this page.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/common/clean")
public final class CommonCleanActivity extends BaseActivity {

    @NotNull
    public static final String TAG = "CommonCleanActivity";

    @NotNull
    public static final Companion companion = new Companion();
    /**
     * Static, so it is shared by every instance. It gates the Log.d calls and is what
     * getStayDuration and Companion.isDebugMode return.
     */
    public static boolean debugMode;

    /**
     * Module type from "key_module_type". It picks the ad placements and the result page class.
     */
    public int type;
    @Nullable
    public String title;
    @Nullable
    public String summary;
    public long size;

    /**
     * Bound to the main looper so that the delayed ad attempt runs on the UI thread.
     */
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public String navTitle;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_clean);
        navTitle = getIntent().getStringExtra("common_clean_arg_nav_title");
        ((TextView) findViewById(R.id.tv_nav_bar)).setText(navTitle);
        title = getIntent().getStringExtra("common_clean_arg_title");
        ((TextView) findViewById(R.id.tv_common_clean_title)).setText(title);
        summary = getIntent().getStringExtra("common_clean_arg_summary");
        // The default of -1 matches no case in getResultPageClass, so a missing extra leads to
        // finishing without opening a result page.
        type = getIntent().getIntExtra("key_module_type", -1);
        if (debugMode) {
            Log.d(TAG, "type: " + type);
        }
        ((TextView) findViewById(R.id.tv_common_clean_summary)).setText(getSummary());
        ((RelativeLayout) findViewById(R.id.nav_bar)).setOnClickListener(v -> onNavBarClick(this, v));
        // Must run after title and summary are read from the intent, because startAnim writes both
        // into the views again.
        startAnim();
        AdPreloader.preload(this, AdTypeCodes.selectPlacement(31, getOpenType()));
        loadFullVideoAd();
        // Requests the module's own ad now so it has the 2-second animation window to load before
        // tryToShowFullVideoAd checks for it.
        navigateByType();
        if (debugMode) {
            Log.d(TAG, "openType:" + getOpenType());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void startAnim() {
        ((TextView) findViewById(R.id.tv_common_clean_title)).setText(title);
        ((TextView) findViewById(R.id.tv_common_clean_summary)).setText(summary);

        ((AnimationView) findViewById(R.id.lottie_anim_boost_success)).setVisibility(View.VISIBLE);

        ((AnimationView) findViewById(R.id.lottie_anim_boost_success)).playAnimation();

        // The 2000 ms delay lets the animation play before the page moves on, whether or not an ad
        // is shown.
        handler.postDelayed(() -> {
            tryToShowFullVideoAd();
        }, 2000);

    }

    /**
     * Maps a module type to the result page opened after cleaning.
     */
    private Class<?> getResultPageClass(int moduleType) {
        Class<?> resultPageClass;
        // Example: types 5 and 8 both give GarbageResultPage. Type 9 gives VirusResultPage when
        // openType is 0 and VirusScenesResultPage otherwise. Type 10, -1 or any other unlisted
        // value gives null.
        switch (moduleType) {
            case 1:
                resultPageClass = BoostResultActivity.class;
                break;
            case 2:
                resultPageClass = OptimizationResultPage.class;
                break;
            case 3:
                resultPageClass = CoolDownResultPage.class;
                break;
            case 4:
                resultPageClass = WxResultPage.class;
                break;
            case 5:
            case 8:
                resultPageClass = GarbageResultPage.class;
                break;
            case 6:
                resultPageClass = BoostResultPage.class;
                break;
            case 7:
                resultPageClass = PowerSaveResultPage.class;
                break;
            case 9:
                resultPageClass = getOpenType() == 0 ? VirusResultPage.class : VirusScenesResultPage.class;
                break;
            case 11:
                resultPageClass = SpaceDebrisResultPage.class;
                break;
            default:
                resultPageClass = null;
                break;
        }
        return resultPageClass;
    }

    private void finishWithResult(boolean hasAd) {
        // Once finish() has run, isFinishing is true, so a second call does nothing and never
        // opens a second result page.
        if (!isFinishing()) {
            Class<?> resultPageClass = getResultPageClass(type);
            // With a null class no result page opens, but finish() below still closes this page.
            if (resultPageClass != null) {
                Intent intent = new Intent(this, resultPageClass);
                intent.putExtra("common_clean_result_arg_nav_title", navTitle);
                intent.putExtra("common_clean_result_arg_title", title);
                intent.putExtra("common_clean_result_arg_summary", summary);
                intent.putExtra("key_module_type", type);
                intent.putExtra("args_open_type_i", getOpenType());
                // True only when CleanAdCallback reports a finished ad. A failed ad, or no ready
                // ad, passes false.
                intent.putExtra("common_clean_result_has_ad", hasAd);
                // The page name "common_clean_page" becomes the next page's source, alongside the
                // root source carried through.
                intent.putExtra("FROM_SOURCE", getPageName());
                intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Static bridge that lets CleanAdCallback reach the private navigateToRoute.
     */
    public static final void launchRoute(CommonCleanActivity activity) {
        activity.navigateToRoute();
    }

    private void navigateToRoute() {
        // Always placement 32 with open type 0, regardless of this page's own open type.
        String slotCode = AdTypeCodes.selectPlacement(32, 0);
        // The object returned by getSource is dereferenced directly. Only a null config, or a null
        // loader below, skips the request.
        AdConfig2 config = AdProviderRegistry.getSource(slotCode).getConfig(slotCode);
        if (config != null) {
            // If either the config or the loader is null, nothing is requested.
            AdLoader2 loader = ActionHandlerFactory.create(config.adType, config.slotId, config.adId);
            if (loader != null) {
                loader.load(slotCode, this, null, true);
            }
        }
    }

    public void loadCommonFullVideoAd() {
    }

    /**
     * Preloads the fallback ad of this module unless it is already loaded.
     */
    private void loadFullVideoAd() {
        // This key is the same one CommonCleanResultActivity computes from the forwarded type and
        // open type to fetch its native ad, so loading it here is what can make that ad available
        // on the result page.
        String slotCode = AdTypeCodes.selectFallbackPlacement(type, getOpenType());

        // Skips a second request when an ad is already cached under this key.
        if (AdLoader.getInstance(AppContext.getContext()).isLoaded(slotCode)) {
            return;
        }

        AdLoader.getInstance(AppContext.getContext()).load(slotCode, this, null);
    }

    private void navigateByType() {
        String slotCode = AdTypeCodes.selectPlacement(type, getOpenType());
        // An ad already cached for this slot is left in place instead of being requested again.
        if (ActionHandlerFactory.hasAd(slotCode)) {
            return;
        }
        AdConfig2 config = AdProviderRegistry.getSource(slotCode).getConfig(slotCode);
        if (config != null) {
            AdLoader2 loader = ActionHandlerFactory.create(config.adType, config.slotId, config.adId);
            if (loader != null) {
                loader.load(slotCode, this, null, true);
            }
        }
    }

    private void tryToShowFullVideoAd() {
        // Same slot that navigateByType requested during onCreate.
        final String slotCode = AdTypeCodes.selectPlacement(type, getOpenType());
        if (ActionHandlerFactory.hasAd(slotCode)) {
            AbstractWrapperAd wrapperAd = ActionHandlerFactory.get(slotCode);
            if (wrapperAd != null) {
                wrapperAd.showAd(this, new CleanAdCallback(this));
            }
        } else {
            // No ready ad means going straight to the result page, marked as having had no ad.
            finishWithResult(false);
        }
    }

    public final void setNavTitle(@Nullable String navTitle) {
        this.navTitle = navTitle;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final String getSummary() {
        return summary;
    }

    public final long getSize() {
        return size;
    }

    @Nullable
    public final String getNavTitle() {
        return navTitle;
    }

    @Nullable
    public final String getCleanTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setCleanTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    @Nullable
    @Override
    public String getPageName() {
        return "common_clean_page";
    }

    /**
     * Returns the static debugMode flag.
     */
    public static final boolean getStayDuration() {
        return debugMode;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * A null args bundle is replaced with an empty one so the source fields can always be
         * added. The launch goes through the application context to "/common/clean", which is this
         * activity's own route path.
         */
        public final void startActivity2(@Nullable Bundle args, @Nullable String pageName, @Nullable String fromSource) {
            if (args == null) {
                args = new Bundle();
            }
            Context context = AppContext.getContext();
            BaseActivity.putFromSource(args, pageName, fromSource);
            ActivityLauncher.startActivity(context, args, "/common/clean");
        }

        public final boolean isDebugMode() {
            return getStayDuration();
        }

        public final void setDebugMode(boolean enable) {
            CommonCleanActivity.setDebugMode(enable);
        }
    }

    /**
     * Static bridge to the private tryToShowFullVideoAd.
     */
    public static final void onAnimDelayElapsed(CommonCleanActivity activity) {
        activity.tryToShowFullVideoAd();
    }

    /**
     * A tap on the nav bar acts exactly like the back button; the view argument is ignored.
     */
    public static final void onNavBarClick(CommonCleanActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Passes its flag to finishWithResult as hasAd. CleanAdCallback passes true after a finished
     * ad and false after a failed one.
     */
    public static final void setActivityDebugMode(CommonCleanActivity activity, boolean debug) {
        activity.finishWithResult(debug);
    }

    public static final void setDebugMode(boolean debug) {
        debugMode = debug;
    }

}
