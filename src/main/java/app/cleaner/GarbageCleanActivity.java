package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/garbage_clean/garbage_clean")
@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\f\u001a\u00020\rJ\n\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0010\u0010\u0013\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0012\u0010\u0014\u001a\u00020\r2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0003\u0010\u0005\"\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\u0005\"\u0004\b\t\u0010\u0007R\u001a\u0010\n\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0005\"\u0004\b\u000b\u0010\u0007\u00a8\u0006\u0018", d2 = {"Lcom/daldedex/cleaner/biz_garbage/GarbageCleanActivity;",
        "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "isBackClick", "", "()Z", "setBackClick",
        "(Z)V", "isClean", "setClean", "isScan", "setScan", "backClick", "", "getName", "", "loadFullVideoAd", "type",
        "", "loadNativeAd", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "biz-garbage_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class GarbageCleanActivity extends BaseActivity {
    @NotNull
    public static final String TAG4 = "GarbageCleanActivity";
    public static boolean stayDuration;
    @NotNull
    public static final Companion Companion = new Companion(null);
    public boolean isBackClick;
    public boolean isScan = true;
    public boolean isClean;
    public BaseFragment currentFragment;

    public final void setCurrentFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    public final void reportPvDestroy() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", getPageName());
        map.put("action", "pv_destroy");
        map.put("from_source", getFromSource());
        map.put("root_from_source", getRootFromSource());
        CommonPageAnalytics.getInstance().reportData(map);
    }

    public static final void onNavBarClick(GarbageCleanActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final void setStayDuration(boolean z) {
        stayDuration = z;
    }

    public static final boolean getStayDuration() {
        return stayDuration;
    }

    public final void setBackClick(boolean z) {
        this.isBackClick = z;
    }

    public final void setScan(boolean z) {
        this.isScan = z;
    }

    public final void setClean(boolean z) {
        this.isClean = z;
    }

    public final boolean isScan() {
        return this.isScan;
    }

    public final boolean isBackClick() {
        return this.isBackClick;
    }

    public final boolean isClean() {
        return this.isClean;
    }

    public final void backClick() {
        if (!isBackClick) {
            if (isClean) {
                ConfirmDialogHelper.show(this, "\u786e\u8ba4\u8981\u9000\u51fa\u5417\uff1f",
                        "\u6e05\u7406\u672a\u5b8c\u6210\uff0c\u5927\u91cf\u5783\u573e\u4f1a\u5f71\u54cd\u624b\u673a\u4f7f\u7528\u3002",
                        "\u7ee7\u7eed\u6e05\u7406", "\u786e\u8ba4\u9000\u51fa", new GarbageExitDialogOkListener(this),
                        Color.parseColor("#06C581"), Color.parseColor("#727375"));
            } else if (isScan) {
                ConfirmDialogHelper.show(this, "\u786e\u8ba4\u8981\u9000\u51fa\u5417\uff1f",
                        Intrinsics.stringPlus(AppContext.formatSize(GarbageScanManager.getInstance().getTotalSize(), true),
                        (Object) "\u5783\u573e\u672a\u6e05\u7406\uff0c\u5783\u573e\u8fc7\u591a\u4f1a\u9020\u6210\u624b\u673a\u5361\u987f\uff01"),
                        "\u7ee7\u7eed\u6e05\u7406", "\u786e\u8ba4\u9000\u51fa", new GarbageExitDialogListener(this),
                        Color.parseColor("#06C581"), Color.parseColor("#727375"));
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable2 Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_garbage_clean);
        Intent intent = getIntent();
        if (intent != null) {
            int intExtra = intent.getIntExtra("garbage_again", 0);
            if (stayDuration) {
                Log.d("GarbageCleanActivity", Intrinsics.stringPlus("again: ", Integer.valueOf(intExtra)));
            }
            // Opened again for a repeat clean: load the ads up front
            if (intExtra == 1) {
                loadFullVideoAd(8);
                loadNativeAd(8);
            }
        }
        JunkScanFragment fragment = new JunkScanFragment();
        setCurrentFragment((BaseFragment) fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        ((RelativeLayout) findViewById(R.id.nav_bar)).setOnClickListener(view -> onNavBarClick(this, view));
    }

    private final void loadFullVideoAd(int i) {
        String adId = AdIdHelper.getFullVideoAdId(i, getOpenType());
        AdConfig config = AdConfigManager.get(adId).getConfig(adId);
        if (config != null) {
            AdLoader loader = AdLoaderFactory.create(config.adType, config.slotId, config.adId);
            if (loader != null) {
                loader.load(adId, this, null);
            }
        }
    }

    private final void loadNativeAd(int i) {
        NativeAdManager.getInstance(AppContext.getContext()).load(AdIdHelper.getNativeAdId(i, getOpenType()), this, null);
    }

    @Override
    @Nullable2
    public String getPageName() {
        return "garbage_clean_page";
    }

    public void clearViewCache() {
    }

    public static final class Companion {

        public Companion() {
        }

        public final boolean isDebugMode() {
            return GarbageCleanActivity.getStayDuration();
        }

        public final void setDebugMode(boolean isDebug) {
            GarbageCleanActivity.setStayDuration(isDebug);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
