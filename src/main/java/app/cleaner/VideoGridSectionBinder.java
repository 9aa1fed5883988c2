/*
 * Grid section of a video detail list that hosts a nested RecyclerView of video cells in four
 * columns. Each bindView creates a new BoostAdapter, attaches it with a four-column
 * GridLayoutManager and loads the model's list into it. The stored adapter lets
 * notifyAdapterChanged redraw that grid later, for example after check states change.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class VideoGridSectionBinder implements ItemBinder {

    @NotNull public final VideoDetailGridModel data;
    /**
     * Stays null until the first bind; every bind overwrites it, so only the newest grid is
     * reachable through it.
     */
    @Nullable2 public BoostAdapter videoAdapter;

    public VideoGridSectionBinder(@NotNull VideoDetailGridModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull public final VideoDetailGridModel getData() {
        return this.data;
    }

    public final void setVideoAdapter(@Nullable2 BoostAdapter boostAdapter) {
        this.videoAdapter = boostAdapter;
    }

    /**
     * A no-op before the first bind; afterwards it refreshes just the adapter created by the most
     * recent bind.
     */
    public final void notifyAdapterChanged() {
        BoostAdapter boostAdapter = this.videoAdapter;
        if (boostAdapter != null) {
            boostAdapter.notifyDataSetChanged();
        }
    }

    @Nullable2 public final BoostAdapter getVideoAdapter() {
        return this.videoAdapter;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void bindView(@NotNull BaseViewHolder holder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Context context = holder.itemView.getContext();
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rv_wx_clean_detail_video_grid);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Building a new adapter on every bind keeps a recycled row from showing items of a
        // previously bound section.
        this.videoAdapter = new BoostAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(this.videoAdapter);
        BoostAdapter boostAdapter = this.videoAdapter;
        if (boostAdapter != null) {
            boostAdapter.setItems(this.data.getModels(), true);
        }
    }
}
