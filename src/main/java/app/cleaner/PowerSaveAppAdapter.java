/*
 * RecyclerView adapter bound to a single PowerSaveAppModel: each bound row takes the model from
 * getItem() and shows its bitmap in the row's iv_power_save_app ImageView, leaving the row
 * untouched when the item is null.
 */
package app.cleaner;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PowerSaveAppAdapter extends BaseListAdapter<PowerSaveAppModel, RecyclerView.ViewHolder> {


    public PowerSaveAppAdapter(@NotNull2 PowerSaveAppModel data) {
        super(data);
        // Runs after super(data), so the base adapter has already received the value.
        NullSafety.checkNotNullParameter(data, "data");
    }
    @Override
    public void onBindViewHolder(@NotNull2 RecyclerView.ViewHolder holder, int position) {
        NullSafety.checkNotNullParameter(holder, "holder");
        PowerSaveAppModel node = getItem();
        if (node != null) {
         ((ImageView)holder.itemView.findViewById(R.id.iv_power_save_app)).setImageBitmap(node.getIcon());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_power_save_app;
    }
}
