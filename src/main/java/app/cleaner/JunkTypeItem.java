/*
 * Represents one category of scan results as a top-level expandable row whose children are
 * MultiItemEntity rows. bindView fills in the title, the formatted checked total, the expand arrow
 * and the check icon. It keeps the holder for later refreshes, sends a row tap to expand or
 * collapse, and sends an icon tap to onCheckClick. The category's junk items live in
 * CacheManager2's junk map, keyed by the group's type string. onCheckClick pushes the group's
 * state down to every item, and updateCheckState pulls the item states back up; both rewrite the
 * group's total size and checked flag.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Iterator;
import java.util.List;

public final class JunkTypeItem extends AbstractExpandableItem<MultiItemEntity> implements ItemBinder {
    /**
     * Holder from the last bindView call, or null before the first bind; updateCheckState uses it
     * to redraw the check icon and total without a full rebind.
     */
    @Nullable2
    public BaseViewHolder holder;
    @NotNull
    public final ScanResultGroup item;

    public JunkTypeItem(@NotNull ScanResultGroup scanResultGroup) {
        Intrinsics.checkNotNullParameter(scanResultGroup, "data");
        this.item = scanResultGroup;
    }

    /**
     * The new state is the opposite of the current one and is applied to every item. The total
     * becomes the sum of all item sizes when checking and 0 when unchecking, so items of 10 and 30
     * give 40 or 0.
     */
    private final void onCheckClick(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter, View view) {
        long size = 0L;
        boolean z2 = !this.item.isSelected();
        this.item.setChecked(z2);
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource((this.item.isSelected() ? R.drawable.pub_ic_scan_result_checked : R.drawable.pub_ic_scan_result_nomal));
        // When the map has no list for this type, the loop is skipped and the total becomes 0.
        Iterable<JunkItem> recyclerView = (List) CacheManager2.getInstance().getJunkMap().get(this.item.getType());
        // Apply the group's new state to every junk item and sum the checked sizes
        if (recyclerView != null) {
            for (JunkItem junkItem : recyclerView) {
                junkItem.setChecked(z2);
                if (z2) {
                    size += junkItem.getGarbageSize();
                }
            }
        }
        this.item.setTotalSize(size);
        ((TextView) holder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext.formatSize(this.item.getTotalSizeValue(), true));
        // Redraws the child rows so their check icons show the item states just changed.
        adapter.notifyDataSetChanged();
        CompoundButton.OnCheckedChangeListener ck = this.item.getChangeListener();
        // The listener gets a null button, so it can only use the boolean.
        if (ck != null) {
            ck.onCheckedChanged(null, z2);
        }
    }

    /**
     * Compares the type against five CacheType string values in turn and returns a fixed title for
     * a match; any other type gets an empty title.
     */
    private final String getTypeTitle(String type) {
        if (Intrinsics.areEqual((Object) type, (Object) CacheType.TYPE_CACHE.getStringValue()))
            return "\u5e94\u7528\u5783\u573e";
        if (Intrinsics.areEqual((Object) type, (Object) CacheType.TYPE_APK_UNINSTALLED.getStringValue()))
            return "\u5378\u8f7d\u6b8b\u7559";
        if (Intrinsics.areEqual((Object) type, (Object) CacheType.TYPE_AD.getStringValue()))
            return "\u5e7f\u544a\u5783\u573e";
        if (Intrinsics.areEqual((Object) type, (Object) CacheType.TYPE_APK.getStringValue()))
            return "\u65e0\u7528\u5b89\u88c5\u5305";
        if (Intrinsics.areEqual((Object) type, (Object) CacheType.TYPE_MEMORY.getStringValue()))
            return "\u5185\u5b58\u52a0\u901f";

        return "";
    }

    @Override
    public int getLevel() {
        // Level 0 puts these rows at the top of the expandable hierarchy, as parents of their
        // children.
        return 0;
    }

    @NotNull
    public final ScanResultGroup getItem() {
        return this.item;
    }

    // Recomputes the group's checked size and state from its junk items, then refreshes the bound row if any
    public final void updateCheckState() {
        String value = item.getType();
        long size = 0L;
        List list = (List) CacheManager2.getInstance().getJunkMap().get(value);
        // The flag starts true and any unchecked item clears it, so the group counts as checked
        // only when all its items are. A missing or empty list leaves it checked with total 0.
        // Items of 10 (checked) and 30 (unchecked) give total 10 and an unchecked group.
        boolean z = true;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                JunkItem junkItem = (JunkItem) it.next();
                if (junkItem.isChecked()) {
                    size += junkItem.getGarbageSize();
                } else {
                    z = false;
                }
            }
        }
        item.setTotalSize(size);
        item.setChecked(z);
        // Stops after updating the data when the row has never been bound, so no view is touched.
        if (this.holder == null) {
            return;
        }
        RecyclerView.ViewHolder checkHolder = this.holder;
        Intrinsics.checkNotNull(checkHolder);
        ((ImageView) checkHolder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource((this.item.isSelected() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal));
        RecyclerView.ViewHolder totalHolder = this.holder;
        Intrinsics.checkNotNull(totalHolder);
        ((TextView) totalHolder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext.formatSize(this.item.getTotalSizeValue(), true));
    }

    @Override
    public int getItemType() {
        // The view type key that the multi-item adapter uses to pick this row's layout.
        return 0;
    }

    @Override
    public void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.holder = holder;
        ((TextView) holder.itemView.findViewById(R.id.tv_junk_type_title)).setText(getTypeTitle(this.item.getType()));
        ((TextView) holder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext.formatSize(this.item.getTotalSizeValue(), true));
        // A down arrow marks an expanded row and an up arrow a collapsed one.
        if (isExpanded()) {
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_junk_type_title)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.pub_arrow_down_normal, 0);
        } else {
            View view2 = holder.itemView;
            ((TextView) view2.findViewById(R.id.tv_junk_type_title)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.pub_arrow_up_normal, 0);
        }
        // Listeners are set again on each bind and capture this bind's holder and adapter, so a
        // recycled view does not keep an earlier row's callbacks.
        holder.itemView.setOnClickListener(clicked -> toggleExpand(holder, adapter));
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource((this.item.isSelected() ? R.drawable.pub_ic_scan_result_checked : R.drawable.pub_ic_scan_result_nomal));
        View view3 = holder.itemView;
        ((ImageView) view3.findViewById(R.id.iv_check_junk_state)).setOnClickListener(clicked -> onCheckClick(holder, adapter, clicked));
    }

    private final void toggleExpand(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        // Reads the position at click time, so the expand or collapse acts on the row's current
        // place in the list.
        int adapterPosition = holder.getAdapterPosition();

        if (isExpanded())
            adapter.collapse(adapterPosition);
        else
            adapter.expand(adapterPosition);
    }
}
