/*
 * Wraps a single item view for a RecyclerView and exposes it as root, without any further binding.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 头视图占位。
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final View root;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.root = itemView;
    }
}
