/*
 * Header item of the clean result list. It shows the title and summary of a CleanResultHeaderModel
 * and keeps the last bound ViewHolder, so setHeaderTitle and setContent can rewrite those two text
 * views later without a rebind. Both setters do nothing while no holder is stored.
 */
package app.cleaner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SceneHeaderItem extends BaseListAdapter<CleanResultHeaderModel, RecyclerView.ViewHolder> {

    /**
     * Holds the holder from the most recent onBindData or setHolder call and keeps it until one of
     * them replaces it.
     */
    @Nullable
    public RecyclerView.ViewHolder holder;

    public SceneHeaderItem(@NotNull CleanResultHeaderModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder is stored before the null-model check, so the setters can reach the views
        // even when the model is null.
        this.holder = holder;
        CleanResultHeaderModel model = getItem();
        if (model == null) return;
        ((AppTextView) holder.itemView.findViewById(R.id.tv_clean_result_header_title)).setText(model.getTitle());
        ((AppTextView) holder.itemView.findViewById(R.id.tv_common_clean_result_content)).setText(model.getSummary());

    }

    public final void setHeaderTitle(@NotNull String title) {
        // v stays null when there is no holder, which turns the call into a no-op.
        TextView v = null;
        Intrinsics.checkNotNullParameter(title, "title");
        RecyclerView.ViewHolder h = holder;
        if (h != null) {
            View itemView = h.itemView;
            if (itemView != null) {
                v = (AppTextView) itemView.findViewById(R.id.tv_clean_result_header_title);
            }
        }
        if (v != null) {
            v.setText(title);
        }
    }

    /**
     * Callers can attach a holder directly or pass null, and null makes both setters no-ops.
     */
    public final void setHolder(@Nullable RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Nullable
    public final RecyclerView.ViewHolder getHolder() {
        return this.holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_clean_result_scene_header;
    }

    /**
     * Writes to the same view that onBindData fills from model.getSummary(). The model itself is
     * not changed, so a later bind writes the model's summary back.
     */
    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        RecyclerView.ViewHolder h = holder;
        TextView v = null;
        if (h != null) {
            View itemView = h.itemView;
            if (itemView != null) {
                v = (AppTextView) itemView.findViewById(R.id.tv_common_clean_result_content);
            }
        }
        if (v != null) {
            v.setText(content);
        }
    }
}
