package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        xi = 48,
        d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\n"},
        d2 = {"Lcom/daldedex/cleaner/biz_home/reward/activity/RewardSecurityCheckPermissionDetailActivity;", "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "getName", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "biz-home_release"}
)
public final class PermissionDetailActivity extends BaseActivity {

    @NotNull
    public static final String EXTRA_PERMISSION = "key_extra_permission";

    @NotNull
    public static final Companion Companion = new Companion((DefaultArgsMarker) null);

    public static void onBackClick(PermissionDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reward_security_check_permission_detail);
        PermissionInfo permissionInfo = (PermissionInfo) this.getIntent().getParcelableExtra("key_extra_permission");
        if (permissionInfo != null) {
            ((TextView) this.findViewById(R.id.tv_nav_bar)).setText(permissionInfo.title);
            ((AppTextView) this.findViewById(R.id.tv_summary)).setText(permissionInfo.summary);
            ((AppTextView) this.findViewById(R.id.tv_permission_count)).setText(this.getString(R.string.home_reward_security_check_permission_detail_permission_count, new Object[] {permissionInfo.appInfos.size() + "个"}));
            ((RecyclerView) this.findViewById(R.id.rv_permission)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this.getApplicationContext()));
            Context applicationContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            BoostAdapter adapter = new BoostAdapter(applicationContext);
            ((RecyclerView) this.findViewById(R.id.rv_permission)).setAdapter(adapter);
            ArrayList adapterList = new ArrayList();
            Iterable appInfos = permissionInfo.appInfos;
            Intrinsics.checkNotNullExpressionValue(appInfos, "appInfos");
            Iterator iterator = appInfos.iterator();

            while (iterator.hasNext()) {
                AppInfo2 appInfo = (AppInfo2) iterator.next();
                Intrinsics.checkNotNullExpressionValue(appInfo, "permissionInfo");
                adapterList.add(new SecurityAppAdapter(this, appInfo));
            }

            adapter.setItems(adapterList, true);
        }

        ((RelativeLayout) this.findViewById(R.id.nav_bar)).setOnClickListener(view -> onBackClick(this, view));
    }

    @NotNull
    @Override
    public String getPageName() {
        return "reward_security_check_permission_detail_page";
    }

    public void clearFindViewByIdCache() {
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        public final void start(@NotNull Activity activity, @NotNull PermissionInfo permissionInfo) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(permissionInfo, "permissionInfo");
            Intent intent = new Intent(activity, PermissionDetailActivity.class);
            intent.putExtra("key_extra_permission", permissionInfo);
            activity.startActivity(intent);
        }
    }
}
