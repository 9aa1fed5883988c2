/*
 * Represents one video row of a detail list. The row shows the video's formatted size on a
 * checkbox, mirrors the model's checked flag, and toggles that flag on tap. onBindViewHolder
 * records the holder and tags its view with this item. refreshChecked later updates the checkbox
 * only while that tag still points here, so a recycled view that now shows another item is left
 * alone. Attaching the view to the window queues a thumbnail load for it.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanDetailVideoItem extends BaseListAdapter<WxCleanVideoItemModel, RecyclerView.ViewHolder> {

    @NotNull
    public final WxCleanVideoItemModel item;
    @Nullable
    public RecyclerView.ViewHolder boundHolder;

    public WxCleanDetailVideoItem(@NotNull WxCleanVideoItemModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;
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
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        ImageLoader.getInstance().submit(new ThumbnailLoadTask(this, holder));
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Stored so that refreshChecked can reach the view after binding; the tag set on the next
        // line lets it tell whether the view still belongs to this item.
        boundHolder = holder;
        holder.itemView.setTag(R.id.cb_item_wx_clean_detail_video, this);
        WxCleanVideoItemModel model = getItemValue();
        // With no value, no size text is drawn and no click listener is set, although the holder
        // and tag have already been recorded.
        if (model == null) {
            return;
        }

        ((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setText(AppContext.formatSize(model.getSize(), true) + "  ");
        refreshChecked();
        holder.itemView.setOnClickListener((v) -> {
            // Reads the box's current state and inverts it, then writes the new state to the box
            // and to the model before notifying the model's checked listener.
            boolean z2 = !((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).isChecked();
            ((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(z2);
            getItem().setChecked(z2);
            getItem().getCheckedListener().onCheckedChanged();
        });
    }

    @NotNull
    public final WxCleanVideoItemModel getItem() {
        return this.item;
    }

    public final void refreshChecked() {
        RecyclerView.ViewHolder current = boundHolder;
        if (current == null || current.itemView.getTag(R.id.cb_item_wx_clean_detail_video) != this) {
            return;
        }

        RecyclerView.ViewHolder holder = current;
        ((AppCheckBox) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(getItem().isCheckedValue());
    }
}
