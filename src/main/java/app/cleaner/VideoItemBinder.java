/*
 * One checkable video cell inside the nested detail grid. onBindViewHolder shows the model's size
 * on the check box along with the item's checked flag. It also sets a click that flips the box,
 * stores the flag in the model and asks the model's parent to recompute its group check state. The
 * thumbnail is loaded each time the cell is attached to the window.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoItemBinder extends BaseListAdapter<ImageDetailModel, RecyclerView.ViewHolder> {

    @NotNull public final ImageDetailModel data;

    public VideoItemBinder(@NotNull ImageDetailModel data2) {
        super(data2);
        Intrinsics.checkNotNullParameter(data2, "data");
        this.data = data2;
    }

    @NotNull public final ImageDetailModel getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wx_clean_detail_video;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The size comes from getModel(), the value held by the base adapter, while the checked
        // flag comes from data. When getModel() is null, the row keeps whatever a previous bind
        // left, including its click handler.
        ImageDetailModel imageDetailModel = getModel();
        if (imageDetailModel != null) {
            ((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setText(Intrinsics.stringPlus(AppContext.formatSize(imageDetailModel.getSize(), true), (Object) "  "));
            ((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(getData().isChecked());
            holder.itemView.setOnClickListener(view -> onItemClick(holder, this, view));
        }
    }

    /** Toggles the check box and lets the parent group update itself. */
    public static final void onItemClick(RecyclerView.ViewHolder viewHolder, VideoItemBinder videoItemBinder, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(videoItemBinder, "this$0");
        boolean z = !((AppCheckBox) viewHolder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).isChecked();
        ((AppCheckBox) viewHolder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(z);
        videoItemBinder.getData().setChecked(z);
        // Runs after the flag is stored, so the parent sees the new value when it recomputes the
        // group check.
        videoItemBinder.getData().getParent().updateGroupCheck();
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Loading on each attach, rather than on bind, refreshes the image whenever the cell
        // scrolls back into view.
        ImageLoader.load((ThumbnailImageView) holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video), this.data.getFilePath());
    }
}
