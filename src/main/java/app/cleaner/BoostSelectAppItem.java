/*
 * List row for one app on the boost selection screen. It puts the model's icon and name into the
 * row and makes a tap anywhere on the row flip the row's checkbox.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

public final class BoostSelectAppItem extends BaseListAdapter<BoostSelectAppModel, RecyclerView.ViewHolder> {

    public BoostSelectAppItem(BoostSelectAppModel model) {
        super(model);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoostSelectAppModel boostSelectAppModel = getModel();
        // When no model is attached, the row is left as it is and gets no click listener.
        if (boostSelectAppModel !=null){
            ((AppImageView)holder.itemView.findViewById(R.id.iv_app_icon)).setImageBitmap(boostSelectAppModel.getAppIcon());
            ((AppTextView)holder.itemView.findViewById(R.id.tv_app_name)).setText(boostSelectAppModel.getAppName());
            // 点击整行切换勾选状态
            holder.itemView.setOnClickListener((v)-> {
                ((AppCheckBox)holder.itemView.findViewById(R.id.cb_app))
                        .setChecked(!((AppCheckBox)holder.itemView.findViewById(R.id.cb_app)).isChecked());
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_boost_select;
    }
}
