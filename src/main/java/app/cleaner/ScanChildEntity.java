/*
 * Binds one junk item's row and keeps the item, its type row and an optional check listener
 * together. A tap toggles the item, asks the parent JunkTypeItem to recompute its state, redraws
 * the whole adapter and then reports the new state.
 */
package app.cleaner;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of one junk item below its type's row (level 1, item type 1): name, size and a check icon;
 * tapping the row flips the item's check, updates the type's row and tells the listener.
 */
public final class ScanChildEntity implements ItemBinder {
    public final JunkItem item;
    public final JunkTypeItem parent;
    /**
     * Optional and may be set after binding, because the click lambda reads the field at tap time,
     * not at bind time.
     */
    public CompoundButton.OnCheckedChangeListener listener;

    public ScanChildEntity(JunkItem item, JunkTypeItem parent) {
        this.item = item;
        this.parent = parent;
    }

    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void bindView(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        ((TextView) holder.itemView.findViewById(R.id.tv_junk_name)).setText(item.getGarbageName());
        ((TextView) holder.itemView.findViewById(R.id.tv_junk_size)).setText(AppContext.formatSize(item.getGarbageSize(), true));
        ((ImageView) holder.itemView.findViewById(R.id.iv_junk_check)).setImageResource(
                item.isChecked() ? R.drawable.pub_ic_scan_result_checked : R.drawable.pub_ic_scan_result_nomal);
        // A new click handler is set on every bind, replacing the one left from whatever row this
        // recycled view showed before.
        holder.itemView.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            // The parent is updated before the redraw so the type row shows the new state in the
            // same pass.
            parent.updateCheckState();
            // Refreshes the whole list because both this row and its parent's row change.
            adapter.notifyDataSetChanged();
            if (listener != null) {
                // No CompoundButton exists here, so the button argument is always null; listeners
                // must rely on the boolean alone.
                listener.onCheckedChanged(null, item.isChecked());
            }
        });
    }
}
