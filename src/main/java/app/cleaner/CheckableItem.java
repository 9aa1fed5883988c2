/*
 * Shows one checkable scan-result row in a multi-type list and keeps its checked state in step
 * with the model. bindView copies the icon, title, summary, formatted size and checked flag from
 * the model into the row's views, then installs a click handler. onRowClick flips the check box
 * and stores the new flag in the model. When the model carries a listener, onRowClick also reports
 * the row position, size and new state to it.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class CheckableItem implements MultiItemEntity {

   /**
    * Source of everything the row shows; onRowClick writes the checked flag back into it.
    */
   @NotNull public final WxCleanNewScanCheckableModel data;

    public CheckableItem(@NotNull WxCleanNewScanCheckableModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull public final WxCleanNewScanCheckableModel getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        // Type key 2 lets the multi-item adapter pick this row's layout, so it must not clash with
        // other entity types placed in the same adapter.
        return 2;
    }

    /**
     * Must run on every bind, because a recycled row keeps the previous item's check state and
     * click handler. The check box text is the size, formatted with the flag true, plus two
     * spaces, placed into the checkable format string.
     */
    public final void bindView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AppImageView) holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_style_checkable_icon)).setImageResource(this.data.getIconRes());
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_checkable_title)).setText(ColorResolver2.getString(this.data.getTitleRes()));
        ((AppTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_checkable_summary)).setText(ColorResolver2.getString(this.data.getSummaryRes()));
        ((AppCheckBox) holder.itemView.findViewById(R.id.cb_wx_clean_new_scan_style_checkable)).setText(ColorResolver2.formatString(R.string.wx_clean_new_scan_style_checkable, Intrinsics.stringPlus(AppContext.formatSize(this.data.getSize(), true), (Object) "  ")));
        ((AppCheckBox) holder.itemView.findViewById(R.id.cb_wx_clean_new_scan_style_checkable)).setChecked(this.data.isChecked());
        holder.itemView.setOnClickListener(view -> onRowClick(holder, this, view));
    }

    /** Toggles the check box and reports the new state to the model's listener. */
    public static final void onRowClick(BaseViewHolder baseViewHolder, CheckableItem checkableItem, View view) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(checkableItem, "this$0");
        CheckedTextView checkedTextView = (AppCheckBox) baseViewHolder.itemView.findViewById(R.id.cb_wx_clean_new_scan_style_checkable);
        // The new state is read from the view, not the model; bindView set the view from the
        // model, so the two agree unless the model changed after binding. Example: an unchecked
        // box gives z = true, which goes to both view and model.
        boolean z = !checkedTextView.isChecked();
        checkedTextView.setChecked(z);
        checkableItem.getData().setChecked(z);
        ScanProgressListener3 checkedListener = checkableItem.getData().getCheckedListener();
        if (checkedListener != null) {
            // Read at click time so it reflects the row's current place in the list; it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            int adapterPosition = baseViewHolder.getAdapterPosition();
            long size = checkableItem.getData().getSize();
            checkedListener.onScanProgress(adapterPosition, size, z);
        }
    }
}
