package app.cleaner;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        xi = 48,
        d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0 #2\u00020\u0001:\u0001#B\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0011\u001a\u00020\u0012H\u0002J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\u0012\u0010\u0015\u001a\u00020\u00142\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\b\u0010\u0018\u001a\u00020\u0014H\u0014J\u0010\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u001a\u001a\u00020\u0010H\u0016J\u0010\u0010\u001b\u001a\u00020\u00142\u0006\u0010\u001c\u001a\u00020\u0010H\u0016J\u0010\u0010\u001d\u001a\u00020\u00142\u0006\u0010\u001e\u001a\u00020\u0010H\u0016J\u0010\u0010\u001f\u001a\u00020\u00142\u0006\u0010 \u001a\u00020!H\u0002J\u0010\u0010\"\u001a\u00020\u00142\u0006\u0010 \u001a\u00020!H\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006$"},
        d2 = {"Lcom/daldedex/cleaner/pub/ui/CommonResultScenesNotAdActivity;",
                "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "commonDataItem",
                "Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;", "getCommonDataItem",
                "()Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;", "setCommonDataItem",
                "(Lcom/daldedex/cleaner/pub/ui/items/CommonCleanResultHeaderItem;)V", "type", "", "getType", "()I",
                "setType", "(I)V", "getName", "", "needShowAd", "", "onBackPressed", "", "onCreate", "savedInstanceState",
                "Landroid/os/Bundle;", "setActivityTheme", "setResultNavTitle", "navTitle", "setResultSummary", "summary",
                "setResultTitle", "title", "tryToShowFullscreenAd", "adapter",
                "Lcom/daldedex/cleaner/ui/item/CommonAdapter;", "tryToShowNativeAd", "Companion", "lib-pub_release"}
)
public abstract class CleanResultSceneNoAdActivity extends BaseActivity {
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
    public static final String TAG = "CommonCleanResultActivity";
    @NotNull
    public static final CleanResultSceneNoAdActivity.Companion Companion = new CleanResultSceneNoAdActivity.Companion((DefaultConstructorMarker)null);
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_common_clean_result_scenes);
        String navTitle = this.getIntent().getStringExtra(KEY_NAV_TITLE);
        String title = this.getIntent().getStringExtra(KEY_TITLE);
        String summary = this.getIntent().getStringExtra(KEY_SUMMARY);
        this.type = this.getIntent().getIntExtra("key_module_type", 0);
        if (Companion.isDebugEnabled()) {
            Log.d(TAG, "type: " + this.type);
        }

        ((ImageView)this.findViewById(R.id.iv_btn_close)).setOnClickListener((view) -> {
            this.reportClick("close");
            this.finish();
        });
        if (!TextUtils.isEmpty(navTitle)) {
            ((TextView)this.findViewById(R.id.tv_result_title)).setText(navTitle);
        }

        if (TextUtils.isEmpty(title)) {
            title = this.getString(R.string.common_clean_result_content);
        }

        if (TextUtils.isEmpty(summary)) {
            summary = "";
        }

        RecyclerView recyclerView = this.findViewById(R.id.rv_clean_result);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this.getApplicationContext()));
        CommonAdapter adapter = new CommonAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);
        List itemList = new ArrayList();
        CleanResultHeaderModel model = new CleanResultHeaderModel(title, summary);
        this.commonDataItem = new SceneHeaderItem(model);
        SceneHeaderItem item = this.commonDataItem;
        itemList.add(item);

        adapter.setData(itemList, true);
        adapter.setListener(new CloseClickListener(this));
        this.tryToShowFullscreenAd(adapter);
        if (Companion.isDebugEnabled()) {
            Log.d(TAG, "openType:" + this.getOpenType());
        }

    }

    @Override
    @Nullable
    public String getPageName() {
        return "common_scenes_result_page";
    }

    @Override
    public void getLifeDuration() {
    }

    private final void tryToShowFullscreenAd(CommonAdapter adapter) {
        String placement = AdTypeCodes.selectPlacement(this.type, this.getOpenType());
        if (ActionHandlerFactory.isPlacementSupported(placement)) {
            AbstractWrapperAd wrapperAd = ActionHandlerFactory.create(placement);
            if (wrapperAd != null) {
                wrapperAd.showAd(this, new SceneAdCallback(this, adapter));
            }
        } else {
            this.tryToShowNativeAd(adapter);
        }

    }

    private final void tryToShowNativeAd(CommonAdapter adapter) {
        if (!this.isSupportedType()) {
        } else {
            String placement = AdTypeCodes.selectFallbackPlacement(this.type, this.getOpenType());

            NativeAd nativeAd = AdLoader.getInstance(AppContext.getContext()).getNativeAd(placement);
            if (nativeAd != null) {
                MainTemplateAdItem item = new MainTemplateAdItem(nativeAd, this, placement);
                adapter.addItem(-1, item, true);
            }

        }
    }

    private boolean isSupportedType() {

        return this.type == 8 || this.type == 5 || this.type == 4 || this.type == 3 || this.type == 2 || this.type == 7 || this.type == 9 || this.type == 1 || this.type == 6 || this.type == 10;
    }

    public void setResultNavTitle(@NotNull String navTitle) {
        Intrinsics.checkNotNullParameter(navTitle, "navTitle");
    }

    public void setResultTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (this.commonDataItem != null) {
            SceneHeaderItem item = this.commonDataItem;
            item.setHeaderTitle(title);
        }

    }

    public void setResultSummary(@NotNull String summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        if (this.commonDataItem != null) {
            SceneHeaderItem item = this.commonDataItem;
            item.setHeaderSummary(summary);
        }

    }

    public static final class Companion {
        public final boolean isDebugEnabled() {
            return CleanResultSceneNoAdActivity.debugEnabled;
        }

        public final void setDebugEnabled(boolean enabled) {
            CleanResultSceneNoAdActivity.debugEnabled = enabled;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void onCloseClick(CleanResultSceneNoAdActivity activity, View view) {
        activity.reportClick("close");
        activity.finish();
    }

    public static final void tryToShowAd(CleanResultSceneNoAdActivity activity, CommonAdapter adapter) {
        activity.tryToShowNativeAd(adapter);
    }
}
