/*
 * A plain RecyclerView holder that wraps one view and exposes it as headerView.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final View headerView;

    public SimpleViewHolder(View headerView) {
        super(headerView);
        this.headerView = headerView;
    }
}
