/*
 * Wraps a VoiceDetailHeader as a list row of type 0 and, when the row is bound, writes the
 * header's content string into the row's tv_wx_clean_detail_header text view. The model is fixed
 * at construction, and bindView reads it through getModel without using the adapter argument.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

public final class WxCleanDetailHeaderItem implements ItemBinder {
    @NotNull
    public final VoiceDetailHeader model;

    public WxCleanDetailHeaderItem(@NotNull VoiceDetailHeader data) {
        // Kotlin's null-parameter check fails here first, so model is never null once the
        // constructor returns.
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    @Override
    public int getItemType() {
        // Type 0 tells header rows apart from video rows, which report type 1, inside the
        // multi-type adapter that bindView receives.
        return 0;
    }

    @NotNull
    public final VoiceDetailHeader getModel() {
        return this.model;
    }

    @Override
    public void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        VoiceDetailHeader model = this.model;
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header)).setText(this.getModel().getContent());
    }
}
