/*
 * Base for list items held by BoostAdapter. Each item owns its data and a reference to its
 * adapter, answers the layout, view-type and span questions, and binds its holder. The adapter
 * link lets refresh find the item's current position and ask for a rebind; setData alone changes
 * nothing on screen.
 */
package app.cleaner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item of a BoostAdapter list: it holds its data, names its layout and binds its view.
 * <p>
 * Items name their layout and their bind step under several names. Each name defaults to the next
 * one, so whichever one an item overrides is the one the adapter reaches:
 * getItemLayoutRes, getLayoutRes, getLayoutResId, getItemLayoutId, getLayoutId (default -1: the
 * item makes its own holder in onCreateViewHolder), and onBindData, onBindViewHolder,
 * bindViewHolder, onBind (default: nothing).
 */
public abstract class CommonDataItem<D, VH extends RecyclerView.ViewHolder> {

    @Nullable
    private D data;
    /**
     * refresh does nothing while this is null or while the adapter no longer lists the item.
     */
    @Nullable
    private BoostAdapter adapter;

    public CommonDataItem() {
    }

    public CommonDataItem(@Nullable D data) {
        this.data = data;
    }

    /**
     * Kotlin's default-argument constructor: bit 0 of mask set means data was left out (null).
     */
    public CommonDataItem(@Nullable D data, int mask, @Nullable Object marker) {
        // For example, new CommonDataItem(x, 1, null) gives an item with null data, while mask 0
        // keeps x; the marker is not read.
        this((mask & 1) != 0 ? null : data);
    }

    @Nullable
    public D getData() {
        return data;
    }

    /**
     * Gives the item new data; refresh() shows it.
     */
    public void setData(@Nullable D data) {
        this.data = data;
    }

    /**
     * getItem, getModel and getItemValue all return the same field as getData.
     */
    @Nullable
    public D getItem() {
        return data;
    }

    @Nullable
    public D getModel() {
        return data;
    }

    @Nullable
    public D getItemValue() {
        return data;
    }

    /**
     * The adapter that holds this item; null until it is added to one.
     */
    @Nullable
    public BoostAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@Nullable BoostAdapter adapter) {
        this.adapter = adapter;
    }

    public int getItemLayoutRes() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getLayoutId();
    }

    /**
     * Last link of the layout chain; an item overriding any earlier link never reaches this -1.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * Items that build their own view return its holder here; null lets the adapter inflate the
     * item's layout.
     */
    @Nullable
    public VH onCreateViewHolder(@NotNull ViewGroup parent) {
        return null;
    }

    public void onBindData(@NotNull VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(@NotNull VH holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(@NotNull VH holder, int position) {
        onBind(holder, position);
    }

    /**
     * An item overriding an earlier link without calling super skips this and every link in
     * between.
     */
    public void onBind(@NotNull VH holder, int position) {
    }

    /**
     * Items of one class with different view types return different values here.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Columns the item takes in a grid; 0 or less is the whole row.
     */
    public int getSpanSize() {
        return 0;
    }

    public void onViewAttachedToWindow(@NotNull VH holder) {
    }

    /**
     * Binds this item's view again, when it is in an adapter.
     */
    public void refresh() {
        // The position is looked up at call time because items may have moved since binding; -1
        // means the item was removed, and nothing is notified.
        if (adapter != null && adapter.items.indexOf(this) >= 0) {
            adapter.notifyItemChanged(adapter.items.indexOf(this));
        }
    }

    /**
     * Called by the page when the list comes into view again.
     */
    public void onVisible() {
    }
}
