/*
 * Header row of a file detail list that writes the model's content text into the header text view.
 * Type key 0 selects the header layout in the multi-item adapter, and bindView ignores its adapter
 * argument.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class HeaderItemBinder implements ItemBinder {

    @NotNull public final FileDetailHeaderModel data;

    public HeaderItemBinder(@NotNull FileDetailHeaderModel data2) {
        Intrinsics.checkNotNullParameter(data2, "data");
        this.data = data2;
    }

    @NotNull public final FileDetailHeaderModel getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        FileDetailHeaderModel fileDetailHeaderModel = this.data;
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header)).setText(getData().getContent());
    }
}
