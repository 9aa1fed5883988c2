package app.cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.NotNull;
import app.cleaner.kd;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kd(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\b\b\u0016\u0018\0 \u00172\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0017B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0003H\u0002J\u0010\u0010\f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0003H\u0002J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0003H\u0002J\u0010\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0003H\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\nH\u0002J\b\u0010\u0012\u001a\u00020\nH\u0002J\b\u0010\u0013\u001a\u00020\nH\u0002J\b\u0010\u0014\u001a\u00020\nH\u0002J\u0018\u0010\u0015\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u0016\u001a\u00020\u0010H\u0016R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0018", d2 = {"Lcom/daldedex/cleaner/biz_home/home/items/RewardTableItem;",
        "Lcom/daldedex/cleaner/ui/item/CommonDataItem;", "",
        "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "activity", "Landroid/app/Activity;",
        "(Landroid/app/Activity;)V", "getActivity", "()Landroid/app/Activity;", "bindAppPrivacy", "", "holder",
        "bindAppSafety", "bindAppStart", "bindSystemLag", "getItemLayoutRes", "", "jumpAppPrivacyFunClick",
        "jumpAppSafetyFunClick", "jumpAppStartFunClick", "jumpSystemLaFunClick", "onBindData", "position", "Companion",
        "biz-home_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class RewardTableItem extends CommonDataItem<Object, RecyclerView.ViewHolder> {

    @NotNull
    public static final String TAG = "VipTableItem";
    public static boolean securityChecked;
    public static final int TYPE_START = 1;
    public static final int TYPE_PRIVACY = 2;
    public static final int TYPE_SAFETY = 3;
    public static final int TYPE_LAG = 4;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final Activity activity;

    public RewardTableItem(@NotNull Activity activity) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public static final void accessSetSecurityChecked(boolean checked) {
        securityChecked = checked;
    }

    public static final boolean accessIsSecurityChecked() {
        return securityChecked;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_home_vip_table;
    }

    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.bindAppStart(holder);
        this.bindAppPrivacy(holder);
        this.bindAppSafety(holder);
        this.bindSystemLag(holder);
    }

    private final void bindAppStart(RecyclerView.ViewHolder holder) {
        ((RelativeLayout) holder.itemView.findViewById(R.id.rl_app_start_layout))
                .setOnClickListener(view -> onAppStartClicked(this, view));
    }

    private final void bindAppPrivacy(RecyclerView.ViewHolder holder) {
        ((RelativeLayout) holder.itemView.findViewById(R.id.rl_app_pri_layout))
                .setOnClickListener(view -> onAppPrivacyClicked(this, view));
    }

    private final void bindAppSafety(RecyclerView.ViewHolder holder) {
        ((RelativeLayout) holder.itemView.findViewById(R.id.rl_app_safety_layout))
                .setOnClickListener(view -> onAppSafetyClicked(this, view));
    }

    private final void bindSystemLag(RecyclerView.ViewHolder holder) {
        ((RelativeLayout) holder.itemView.findViewById(R.id.rl_app_lag_layout))
                .setOnClickListener(view -> onSystemLagClicked(this, view));
    }

    // Each entry runs its feature when its switch is on, otherwise opens the entry page of its type.
    public static final void onAppStartClicked(RewardTableItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (ConfigStore.getBoolean("v_p_s_s_e", false)) {
            item.jumpAppStartFunClick();
        } else {
            VipEntryActivity.startActivity(item.getActivity(), 1);
        }
    }

    public static final void onAppPrivacyClicked(RewardTableItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (ConfigStore.getBoolean("v_p_p_e", false)) {
            item.jumpAppPrivacyFunClick();
        } else {
            VipEntryActivity.startActivity(item.getActivity(), 2);
        }
    }

    public static final void onAppSafetyClicked(RewardTableItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (ConfigStore.getBoolean("v_p_a_e", false)) {
            item.jumpAppSafetyFunClick();
        } else {
            VipEntryActivity.startActivity(item.getActivity(), 3);
        }
    }

    public static final void onSystemLagClicked(RewardTableItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (ConfigStore.getBoolean("v_p_f_lag_e", false)) {
            item.jumpSystemLaFunClick();
        } else {
            VipEntryActivity.startActivity(item.getActivity(), 4);
        }
    }

    private final void jumpAppPrivacyFunClick() {
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        VipPrivacyDetailActivity.startActivity(activity);
    }

    private final void jumpAppStartFunClick() {
    }

    private final void jumpAppSafetyFunClick() {
        Bundle bundle = new Bundle();
        ActivityStarter.startActivity(this.activity, bundle, "/reward/security_check");
    }

    private final void jumpSystemLaFunClick() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isSecurityChecked() {
            return RewardTableItem.accessIsSecurityChecked();
        }

        public final void setSecurityChecked(boolean checked) {
            RewardTableItem.accessSetSecurityChecked(checked);
        }
    }
}
