/*
 * List item that shows one CleanResultModel as a result card with an icon, a title, a summary and
 * an action button.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class CleanResultItem extends BaseListAdapter<CleanResultModel, RecyclerView.ViewHolder> {

    public CleanResultItem(@NotNull CleanResultModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }


    /**
     * Title, summary and button text are stored as string resource ids and resolved through
     * ColorResolver2 on every bind; the icon, button background and click listener are applied
     * straight from the model.
     */
    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CleanResultModel model = getItem();
        // When the model is null the views are left untouched, so a reused holder keeps whatever
        // it showed before.
        if (model == null) return;
        ((AppImageView) holder.itemView.findViewById(R.id.iv_common_clean_result_icon)).setImageResource(model.getIconRes());
        ((AppTextView) holder.itemView.findViewById(R.id.tv_common_clean_result_title)).setText(ColorResolver2.resolveString(model.getTitleRes()));
        ((AppTextView) holder.itemView.findViewById(R.id.tv_common_clean_result_summary)).setText(ColorResolver2.resolveString(model.getSummaryRes()));
        ((ClickableButton) holder.itemView.findViewById(R.id.btn_common_clean_result)).setText(ColorResolver2.resolveString(model.getButtonTextRes()));
        ((ClickableButton) holder.itemView.findViewById(R.id.btn_common_clean_result)).setBackgroundResource(model.getButtonBackgroundRes());
        ((ClickableButton) holder.itemView.findViewById(R.id.btn_common_clean_result)).setOnClickListener(model.getClickListener());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_clean_result;
    }
}
