/*
 * Plain view holder that wraps the item view and adds no fields or binding of its own.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder MultiTypeAdapter gives the rows of binders that make no holder of their own.
 */
public class DefaultViewHolder extends RecyclerView.ViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }
}
