package app.cleaner;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        xi = 48,
        d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b&\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0012H\u0014J\b\u0010\u0016\u001a\u00020\u0012H\u0014J\b\u0010\u0017\u001a\u00020\u0012H&J\b\u0010\u0018\u001a\u00020\u0012H\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u001a"},
        d2 = {"Lcom/daldedex/cleaner/pub/ui/CommonCleanResultScenesNewActivity;",
                "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "commonDataItem",
                "Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;", "getCommonDataItem",
                "()Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;", "setCommonDataItem",
                "(Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;)V", "type", "", "getType", "()I",
                "setType", "(I)V", "getName", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy",
                "setActivityTheme", "showToastTips", "tryToShowFullscreenAd", "Companion", "lib-pub_release"}
)
public abstract class CleanResultScenesActivity extends BaseActivity {
    public int type;
    @Nullable
    public SceneHeaderItem commonDataItem;

    @NotNull
    public static final String KEY_NAV_TITLE = "common_clean_result_arg_nav_title";
    @NotNull
    public static final String KEY_TITLE = "common_clean_result_arg_title";
    @NotNull
    public static final String KEY_SUMMARY = "common_clean_result_arg_summary";
    @NotNull
    public static final String KEY_SUMMARY_HINT = "common_clean_result_arg_summary_hint";
    @NotNull
    public static final String TAG = "CommonCleanResultActivity";
    @NotNull
    public static final CleanResultScenesActivity.Companion Companion = new CleanResultScenesActivity.Companion((DefaultConstructorMarker)null);
    public static boolean debugEnabled;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final SceneHeaderItem getCommonDataItem() {
        return this.commonDataItem;
    }

    public final void setCommonDataItem(@Nullable SceneHeaderItem item) {
        this.commonDataItem = item;
    }

    public void applyTheme() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_common_clean_result_scenes_new);

        String navTitle = this.getIntent().getStringExtra(KEY_NAV_TITLE);
        String title = this.getIntent().getStringExtra(KEY_TITLE);
        String summary = this.getIntent().getStringExtra(KEY_SUMMARY);
        String summaryHint = this.getIntent().getStringExtra(KEY_SUMMARY_HINT);
        this.type = this.getIntent().getIntExtra("key_module_type", 0);

        if (Companion.isDebugEnabled()) {
            Log.d("CommonCleanResultActivity", "type: " + this.type);
        }

        ((AppImageView)this.findViewById(R.id.iv_btn_close)).setOnClickListener((view) -> {
            this.reportClick("close");
            this.finish();
        });
        if (TextUtils.isEmpty(summary)) {
            summary = "";
        }

        // highlight the hint inside the summary when one is given
        if (!TextUtils.isEmpty(summaryHint)) {
            SpannableString spans = SpanHelper.buildHighlightSpan(summary, summaryHint, ColorResolver2.resolveColor(R.color.color_ec3600));
            ((AppTextView)this.findViewById(R.id.tv_title)).setText(spans);
        }else{
            ((AppTextView)this.findViewById(R.id.tv_title)).setText(summary);
        }
        this.tryToShowFullscreenAd();
        if (Companion.isDebugEnabled()) {
            Log.d("CommonCleanResultActivity", "openType:" + this.getOpenType());
        }
        ((ClickableButton) this.findViewById(R.id.btn_more)).setOnClickListener((view) -> {
            StatsReporter.getInstance().onEvent("scenes_result_btn", this.getPageName());
            Bundle bundle = BaseActivity.buildFromSourceBundle(this.getPageName(), this.getFromSource());
            ActivityStarter.startActivity(this, bundle, (String)"/user/splash");
            this.finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Nullable
    public String getPageName() {
        return "common_scenes_result_page";
    }

    public void getLifeDuration() {
    }

    public abstract void reportPvLeave();

    private void tryToShowFullscreenAd() {
        // try the shared placement first, then the one for this module type
        String placement = AdTypeCodes.selectPlacement(42, this.getOpenType());
        boolean isSupported = ActionHandlerFactory.isPlacementSupported(placement);
        if (!isSupported) {
            placement = AdTypeCodes.selectPlacement(this.type, this.getOpenType());
            isSupported = ActionHandlerFactory.isPlacementSupported(placement);
        }

        if (isSupported) {
            AbstractWrapperAd wrapperAd = ActionHandlerFactory.create(placement);
            if (wrapperAd != null) {
                this.reportPvLeave();
                wrapperAd.showAd(this, new SceneAdImpressionListener(this));
            }
        }

    }

    /**
     * 打开应用
     */
    public static final void openSplashFromButton(CleanResultScenesActivity cleanResultScenesActivity, View view) {
        StatsReporter.getInstance().onEvent("scenes_result_btn", cleanResultScenesActivity.getPageName());
        Bundle bundle = BaseActivity.buildFromSourceBundle(cleanResultScenesActivity.getPageName(), cleanResultScenesActivity.getFromSource());
        ActivityStarter.startActivity(cleanResultScenesActivity, bundle, (String)"/user/splash");
        cleanResultScenesActivity.finish();
    }

    public static final class Companion {
        public final boolean isDebugEnabled() {
            return CleanResultScenesActivity.debugEnabled;
        }

        public final void setDebugEnabled(boolean enabled) {
            CleanResultScenesActivity.debugEnabled = enabled;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
