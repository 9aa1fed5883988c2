/*
 * Holder for a footer view made by MultiTypeAdapter, keeping a reference to that adapter.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterAdapterViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public FooterAdapterViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
