/*
 * Abstract base for result pages opened after cleaning. onCreate reads the titles and type
 * forwarded by CommonCleanActivity and shows them as one header item in a RecyclerView. It then
 * shows the module's full-screen ad if one is loaded and, for certain types, appends a native ad
 * from the module's fallback placement. Subclasses can change the header later through
 * setResultTitle and setResultSummary. Destroying the page posts false on the
 * "key_event_scenes_consumed" event bus channel.
 */
package app.cleaner;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonCleanResultActivity extends BaseActivity {

    @NotNull
    public static final String TAG = "CommonCleanResultActivity";

    @NotNull
    public static final String EXTRA_NAV_TITLE = "common_clean_result_arg_nav_title";

    @NotNull
    public static final String EXTRA_TITLE = "common_clean_result_arg_title";

    @NotNull
    public static final String EXTRA_SUMMARY = "common_clean_result_arg_summary";

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * Defaults to 0 here, unlike the -1 default in CommonCleanActivity; 0 is not in
     * reportPvLeave's list.
     */
    public int type;
    @Nullable
    public SceneHeaderItem commonDataItem;

    /**
     * Separate from CommonCleanActivity.debugMode; each class has its own flag.
     */
    public static boolean debugMode;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_clean_result_scenes);

        final String navTitle = getIntent().getStringExtra(EXTRA_NAV_TITLE);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        final String summary = getIntent().getStringExtra(EXTRA_SUMMARY);
        type = getIntent().getIntExtra("key_module_type", 0);

        if (debugMode) {
            Log.d(TAG, "type: " + type);
        }
        final ImageView ivClose = (ImageView) findViewById(R.id.iv_btn_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick("close");
                finish();
            }
        });

        // An empty or missing nav title keeps the text set by the layout.
        if (!TextUtils.isEmpty(navTitle)) {
            ((TextView) findViewById(R.id.tv_result_title)).setText(navTitle);
        }

        // Example: a null or empty title shows the common_clean_result_content string. A null
        // summary becomes "" so the header model never gets null.
        final String resultTitle = TextUtils.isEmpty(title) ? getString(R.string.common_clean_result_content) : title;
        final String resultSummary = TextUtils.isEmpty(summary) ? "" : summary;

        final RecyclerView rvCleanResultScenes = (RecyclerView) findViewById(R.id.rv_clean_result);
        rvCleanResultScenes.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getApplicationContext()));

        final BoostAdapter adapter = new BoostAdapter(getApplicationContext());

        rvCleanResultScenes.setAdapter(adapter);

        final List<BaseListAdapter> list = new ArrayList<>();
        final CleanResultHeaderModel model = new CleanResultHeaderModel(resultTitle, resultSummary);
        // Kept in a field so that later setResultTitle and setResultSummary calls can edit the
        // header. Before this assignment those setters do nothing.
        commonDataItem = new SceneHeaderItem(model);

        list.add(commonDataItem);

        adapter.setData(list, true);

        adapter.setClickListener(new FinishClickListener4(this));

        // The full-screen ad is tried before the native ad is added to the list.
        tryToShowFullscreenAd(adapter);

        tryToShowNativeAd(adapter);

        if (debugMode) {
            Log.d(TAG, "openType:" + getOpenType());
        }
    }

    public void getLifeDuration() {
    }

    @Nullable
    @Override
    public String getPageName() {
        return "common_scenes_result_page";
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts false every time the page is destroyed, however it was closed.
        LiveEventBus.get("key_event_scenes_consumed", boolean.class).post(false);
    }

    public void setResultSummary(@NotNull final String summary) {
        if (commonDataItem != null) {
            commonDataItem.setContent(summary);
        }
    }

    public void setResultTitle(@NotNull final String title) {
        if (commonDataItem != null) {
            commonDataItem.setHeaderTitle(title);
        }
    }

    /**
     * Does nothing; the nav title is set only once, in onCreate.
     */
    public void setResultNavTitle(@NotNull final String navTitle) {
    }

    private void tryToShowNativeAd(BoostAdapter adapter) {
        // Only the types listed in reportPvLeave get a native ad; any other type leaves just the
        // header.
        if (!reportPvLeave()) {
            return;
        }
        String adType = AdTypeCodes.selectFallbackPlacement(type, getOpenType());
        // Returns an ad only if one is cached under this key, such as the one
        // CommonCleanActivity.loadFullVideoAd preloads.
        NativeAd nativeAd = AdLoader.getInstance(AppContext.getContext()).getAd(adType);
        if (nativeAd != null) {
            adapter.addItem(-1, new MainTemplateAdItem(nativeAd, this, adType), true);
        }
    }

    private void tryToShowFullscreenAd(BoostAdapter adapter) {
        final String slotCode = AdTypeCodes.selectPlacement(type, getOpenType());
        // EmptyAdCallback is used here, so the page does nothing whether the ad finishes, is
        // dismissed or fails.
        if (ActionHandlerFactory.hasAd(slotCode)) {
            AbstractWrapperAd wrapperAd = ActionHandlerFactory.get(slotCode);
            if (wrapperAd != null) {
                wrapperAd.showAd(this, new EmptyAdCallback());
            }
        }
    }

    public static final boolean getStayDuration() {
        return debugMode;
    }

    /**
     * Whether the module type shows a native ad on the result page.
     */
    private boolean reportPvLeave() {
        // Example: type 4 returns true. Type 11 and type 0 are not listed, so they return false.
        // Types 40 and 41 are included even though CommonCleanActivity's result page mapping has
        // no case for them.
        if (type == 8
                || type == 5
                || type == 4
                || type == 3
                || type == 2
                || type == 7
                || type == 9
                || type == 1
                || type == 6
                || type == 10
                || type == 40
                || type == 41
                ) {
            return true;
        }
        return false;
    }


    public static final class Companion {
        public Companion() {
        }

        public final void setDebugMode(boolean enable) {
            CommonCleanResultActivity.setDebugMode(enable);
        }

        public final boolean isDebugMode() {
            return getStayDuration();
        }
    }

    /**
     * Static version of the close button handler: it reports a "close" click, then finishes the
     * page.
     */
    public static final void onCloseClick(CommonCleanResultActivity activity, View view) {
        activity.reportClick("close");
        activity.finish();
    }

    @Nullable
    public final SceneHeaderItem getCommonDataItem() {
        return commonDataItem;
    }


    public final int getType() {
        return this.type;
    }

    public final void setCommonDataItem(@Nullable SceneHeaderItem commonDataItem) {
        this.commonDataItem = commonDataItem;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static final void setDebugMode(boolean debug) {
        debugMode = debug;
    }

}
