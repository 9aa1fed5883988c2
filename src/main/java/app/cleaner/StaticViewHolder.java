/*
 * A plain RecyclerView holder that wraps one view and exposes it as footerView.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StaticViewHolder extends RecyclerView.ViewHolder {

    public final View footerView;

    public StaticViewHolder(View footerView) {
        super(footerView);
        this.footerView = footerView;
    }
}
