/*
 * Top-level expandable group header in a multi-item list. bindView sets the divider, title and
 * arrow, and wires a click to toggleExpand. toggleExpand asks the adapter to expand or collapse
 * the group at the row's current position, based on the expanded flag inherited from
 * AbstractExpandableItem. animateArrow chooses its rotation from that same flag, so it reflects
 * the state the group was in when the row was bound.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ExpandableGroupItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    public final int titleRes;

    public ExpandableGroupItem(int titleRes) {
        super();
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override public int getItemType() {
        return 1;
    }

    /**
     * Level 0 marks this as a top-level group for the adapter's expand and collapse handling.
     */
    @Override public int getLevel() {
        return 0;
    }

    public final void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so every group except the one at
        // position 1 shows its divider.
        int adapterPosition = holder.getAdapterPosition();
        // The first group has no divider above it
        holder.itemView.findViewById(R.id.wx_clean_new_scan_group_divider).setVisibility(adapterPosition == 1 ? 8 : 0);
        // Runs on every bind, not only on click, so the arrow animates whenever the row is
        // rebound.
        animateArrow(holder);
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_group_title)).setText(ColorResolver2.getString(this.titleRes));
        holder.itemView.setOnClickListener(view -> onHeaderClick(this, holder, adapter, view));
    }

    public static final void onHeaderClick(ExpandableGroupItem expandableGroupItem, BaseViewHolder baseViewHolder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> baseMultiItemQuickAdapter, View view) {
        Intrinsics.checkNotNullParameter(expandableGroupItem, "this$0");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(baseMultiItemQuickAdapter, "$adapter");
        expandableGroupItem.toggleExpand(baseViewHolder, baseMultiItemQuickAdapter);
    }

    private final void toggleExpand(BaseViewHolder baseViewHolder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> baseMultiItemQuickAdapter) {
        // Taken at click time, so the adapter acts on the row's present position, which shifts as
        // groups above it expand or collapse.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        if (isExpanded()) {
            baseMultiItemQuickAdapter.collapse(adapterPosition);
        } else {
            baseMultiItemQuickAdapter.expand(adapterPosition);
        }
    }

    private final void animateArrow(BaseViewHolder baseViewHolder) {
        ObjectAnimator objectAnimator;
        // An expanded group turns the arrow from 180 to 360 degrees and a collapsed one from 0 to
        // 180. Both are half turns lasting 300 ms.
        if (isExpanded()) {
            objectAnimator = ObjectAnimator.ofFloat((AppImageView) baseViewHolder.itemView.findViewById(R.id.iv_wx_clean_new_scan_group_arrow), "rotation", new float[]{180.0f, 360.0f});
            Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofFloat(\n                holder.itemView.iv_wx_clean_new_scan_group_arrow,\n                \"rotation\",\n                180f,\n                360f\n            )");
        } else {
            objectAnimator = ObjectAnimator.ofFloat((AppImageView) baseViewHolder.itemView.findViewById(R.id.iv_wx_clean_new_scan_group_arrow), "rotation", new float[]{0.0f, 180.0f});
            Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofFloat(\n                holder.itemView.iv_wx_clean_new_scan_group_arrow,\n                \"rotation\",\n                0f,\n                180f\n            )");
        }
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

}
