/*
 * Abstract pass-through to CommonDataItem. Its three constructors forward their arguments
 * unchanged, so a subclass can start with no data, with data, or through the Kotlin
 * default-argument form.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list items: a CommonDataItem under the name most items extend.
 */
public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends CommonDataItem<D, VH> {

    public BaseListAdapter() {
    }

    public BaseListAdapter(@Nullable D data) {
        super(data);
    }

    /**
     * Kotlin's default-argument constructor: bit 0 of mask set means data was left out (null).
     */
    public BaseListAdapter(@Nullable D data, int mask, @Nullable Object marker) {
        super(data, mask, marker);
    }
}
