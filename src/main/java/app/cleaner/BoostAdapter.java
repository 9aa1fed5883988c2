/*
 * Items are tied to the adapter when they are added and untied only by removeItem. A view type is
 * a hash of the item's class, layout and item type. The first item seen with a type is kept in
 * typeItems and creates every holder of that type, with its layout inflated when it makes none.
 * Binding and attach events go back to the item at the holder's position, and clicks reach the
 * three optional listeners through getOnItemClickListener.
 */
package app.cleaner;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RecyclerView adapter over a list of CommonDataItem (BaseListAdapter) items. Each item names its
 * layout (or makes its own holder) and binds its own view; the adapter only keeps the list.
 * The list has no header or footer views: item i is at position i.
 */
public class BoostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Raw CommonDataItem list. With no headers, each index is also the adapter position.
     */
    public final ArrayList<CommonDataItem> items = new ArrayList<>();
    /**
     * For each view type, an item of that type, which makes the holders of the type.
     */
    public final SparseArray<CommonDataItem> typeItems = new SparseArray<>();
    @Nullable
    public ClickListener clickListener;
    @Nullable
    public OnViewClickListener viewClickListener;
    @Nullable
    public ItemEventListener callback;

    public BoostAdapter(@NotNull Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list with the given items (each one a CommonDataItem).
     */
    public void setItems(@NotNull List<?> newItems, boolean notify) {
        // The old items keep their adapter reference here; only removeItem clears it.
        items.clear();
        for (Object item : newItems) {
            // An element that is not a CommonDataItem throws ClassCastException here, after the
            // list was already cleared and the earlier items added.
            CommonDataItem dataItem = (CommonDataItem) item;
            dataItem.setAdapter(this);
            items.add(dataItem);
        }
        // With notify false, the caller must tell the RecyclerView about the change itself.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setData(@NotNull List<?> newItems, boolean notify) {
        setItems(newItems, notify);
    }

    /**
     * Puts the item at index; an index below 0 or past the end appends it.
     */
    public void addItem(int index, @NotNull CommonDataItem item, boolean notify) {
        // For example, with 3 items, index -1 or 7 becomes 3 and appends, while index 1 goes in
        // front of the old item 1.
        int position = index < 0 || index > items.size() ? items.size() : index;
        item.setAdapter(this);
        items.add(position, item);
        if (notify) {
            notifyItemInserted(position);
        }
    }

    public void insertItem(int index, @NotNull CommonDataItem item, boolean notify) {
        addItem(index, item, notify);
    }

    public void removeItem(int index) {
        // An out-of-range index is ignored. A removal always notifies; there is no flag for it.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index).setAdapter(null);
        notifyItemRemoved(index);
    }

    /**
     * The item at index, or null when there is none.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends CommonDataItem> T getItem(int index) {
        // The cast is unchecked, so a wrong T throws at the caller's assignment, not here.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return (T) items.get(index);
    }

    public int getDataCount() {
        return items.size();
    }

    public int getHeaderCount() {
        return 0;
    }

    @NotNull
    public static List<CommonDataItem> getItems(@NotNull BoostAdapter adapter) {
        return adapter.items;
    }

    public static boolean isHeaderPosition(@NotNull BoostAdapter adapter, int position) {
        // Always false, since getHeaderCount returns 0.
        return position >= 0 && position < adapter.getHeaderCount();
    }

    public static boolean isFooterPosition(@NotNull BoostAdapter adapter, int position) {
        // For example, with 5 items, position 5 and every position after it count as footer.
        return position >= adapter.getHeaderCount() + adapter.getDataCount();
    }

    /**
     * Told when an item is clicked: items pass their clicks on through getOnItemClickListener().
     */
    public void setClickListener(@Nullable ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Passes an item click on to the listeners set on this adapter (the item-event listener too);
     * null when none is set.
     */
    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        // Only when all three listeners are unset is the result null, and an item that asked at
        // that time keeps null.
        if (clickListener == null && viewClickListener == null && callback == null) {
            return null;
        }
        // The lambda reads the fields at click time and calls them in order: click, view click,
        // then item event.
        return view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            if (viewClickListener != null) {
                viewClickListener.onViewClick(view);
            }
            if (callback != null) {
                callback.handleClick(view);
            }
        };
    }

    /**
     * Items reach it through getAdapter().getCallback().
     */
    public void setItemEventListener(@Nullable ItemEventListener listener) {
        this.callback = listener;
    }

    @Nullable
    public ItemEventListener getCallback() {
        return callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CommonDataItem item = items.get(position);
        // Two items that differ in class, layout or item type get different types, unless their
        // hashes collide, in which case they share one.
        int type = Objects.hash(item.getClass().getName(), item.getItemLayoutRes(), item.getItemType());
        if (typeItems.get(type) == null) {
            typeItems.put(type, item);
        }
        return type;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // RecyclerView calls getItemViewType for a position before onCreateViewHolder, so
        // typeItems already holds an item for the type by then.
        CommonDataItem item = typeItems.get(viewType);
        RecyclerView.ViewHolder holder = item.onCreateViewHolder(parent);
        // A null from the item means its layout is inflated instead. The holder is an anonymous
        // subclass because ViewHolder is abstract.
        if (holder != null) {
            return holder;
        }
        View view = inflater.inflate(item.getItemLayoutRes(), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The item binds its own view and is given the position as well.
        items.get(position).onBindData(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be NO_POSITION, which is -1, while updates are pending. getItem
        // then returns null and no item is told.
        CommonDataItem item = getItem(holder.getAdapterPosition());
        if (item != null) {
            item.onViewAttachedToWindow(holder);
        }
    }

    public interface ClickListener {
        void onClick(@NotNull View view);
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    public interface OnItemClickListener {
        void onItemClick(@NotNull View view);
    }
}
