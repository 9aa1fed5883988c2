/*
 * Placeholder row that shows only an icon and a title from its model, with no click handling. Type
 * key 4 selects its layout in the multi-item adapter, and bindView does not use the adapter it is
 * given. A recycled row is fully refreshed because both views are set on every bind.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PlaceholderItem implements ItemBinder {

    @NotNull public final WxCleanNewScanPlaceholderModel data;

    public PlaceholderItem(@NotNull WxCleanNewScanPlaceholderModel data2) {
        Intrinsics.checkNotNullParameter(data2, "data");
        this.data = data2;
    }

    @NotNull public final WxCleanNewScanPlaceholderModel getData() {
        return this.data;
    }

    @Override
    public void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((AppImageView) holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_placeholder_icon)).setImageResource(this.data.getIconRes());
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_placeholder_title)).setText(ColorResolver2.getString(this.data.getTitleRes()));
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
