/*
 * Header row of the boost selection list. It shows the app count and a hint that puts the
 * optimization percent into the boost_select_hint string.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

public final class BoostSelectHeaderItem extends BaseListAdapter<BoostSelectHeaderModel, RecyclerView.ViewHolder> {

    public BoostSelectHeaderItem(BoostSelectHeaderModel model) {
        super(model);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoostSelectHeaderModel boostSelectHeaderModel = getModel();
        if (boostSelectHeaderModel !=null){
            ((AppTextView)holder.itemView.findViewById(R.id.tv_app_size)).setText(String.valueOf(boostSelectHeaderModel.getAppCount()) );
            ((AppTextView)holder.itemView.findViewById(R.id.tv_boost_hint)).setText(ColorResolver2.format(R.string.boost_select_hint, boostSelectHeaderModel.getOptPercent()+"%"));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_boost_select_header;
    }
}
