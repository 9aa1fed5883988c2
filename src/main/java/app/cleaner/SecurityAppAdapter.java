/*
 * Binds rows listing the apps tied to one security-check entry. Each row gets the app icon through
 * ImageLoader with an AppIconCallback for that holder, the app name as its title, and a click that
 * opens the app's system details page. The adapter's data is the single AppInfo2 passed to
 * BaseListAdapter in the constructor and read back with getItem().
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SecurityAppAdapter extends BaseListAdapter<AppInfo2, RecyclerView.ViewHolder> {

    @NotNull
    public final Activity activity;

    /**
     * item布局
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_security_check_permission_detail;
    }

    /**
     * ViewHolder绑定逻辑
     */
    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the row's views untouched and sets no new click listener.
        AppInfo2 info = this.getItem();
        if (info != null) {
            ImageLoader.getInstance().load(new AppIconCallback(info, holder));
            ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText(info.appName);
            holder.itemView.setOnClickListener((it) -> {
                onItemClick(this, info, it);
            });
        }

    }

    public static final void onItemClick(SecurityAppAdapter this$0, AppInfo2 $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        this$0.getActivity().startActivity(IntentHelper.createAppDetailsIntent($this_apply.packageName));
        // Result code 1 is set on the hosting activity and reaches its caller when that activity
        // finishes.
        this$0.getActivity().setResult(1);
    }

    public SecurityAppAdapter(@NotNull Activity activity, @NotNull AppInfo2 appInfo) {
        super(appInfo);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.activity = activity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }
}
