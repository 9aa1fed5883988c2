/*
 * Holder for a header view made by MultiTypeAdapter, keeping a reference to that adapter.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderAdapterViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public HeaderAdapterViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
