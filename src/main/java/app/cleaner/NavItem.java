/*
 * Navigation row in the scan list. bindView shows the icon, title, summary and formatted size from
 * the model, and sets a click that opens the activity class the model names. Type key 3 identifies
 * this row's layout in the multi-item adapter.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class NavItem implements MultiItemEntity {

    @NotNull public final WxCleanNewScanNavModel data;

    public NavItem(@NotNull WxCleanNewScanNavModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull public final WxCleanNewScanNavModel getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public final void bindView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AppImageView) holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_style_nav_icon)).setImageResource(this.data.getIconRes());
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_nav_title)).setText(ColorResolver2.getString(this.data.getTitleRes()));
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_nav_summary)).setText(ColorResolver2.getString(this.data.getSummaryRes()));
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_nav)).setText(AppContext.formatSize(this.data.getSize(), true));
        // Captured once at bind time; the click handler uses this context to start the activity.
        Context context = holder.itemView.getContext();
        holder.itemView.setOnClickListener(view -> onNavClick(context, this, view));
    }

    /**
     * The Intent handed to startActivity is built from the row's context and the model's activity
     * class.
     */
    public static final void onNavClick(Context context, NavItem navItem, View view) {
        Intrinsics.checkNotNullParameter(navItem, "this$0");
        Intent putExtra = new Intent();
        putExtra.putExtra("FROM_SOURCE", "wx_clean_scan_page");
        putExtra.putExtra("ROOT_FROM_SOURCE", "wx_clean_scan_page");
        context.startActivity(new Intent(context, navItem.getData().getActivityClass()));
    }

}
