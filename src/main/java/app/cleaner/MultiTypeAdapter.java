/*
 * RecyclerView adapter whose positions run as header views, then BaseItemBinder items, then footer
 * views. Header and footer views are keyed by view types that count up from 1000000 and 2000000.
 * An item's view type is the hash of its binder's class. getItemViewType records the last position
 * seen for each item type, so onCreateViewHolder can find a binder to build the holder. addItem
 * attaches each binder so it can later remove or refresh itself.
 */
package app.cleaner;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    /**
     * An index in this list is a data index; adapter positions add getHeaderCount.
     */
    public List<BaseItemBinder<?, ?>> items = new ArrayList();

    public WeakReference<RecyclerView> recyclerViewRef;

    public SparseArray<View> headerViews = new SparseArray<>();

    /**
     * The next header type only grows, so the type of a removed header is never reused.
     */
    public int headerTypeBase = 1000000;

    public SparseArray<View> footerViews = new SparseArray<>();

    public int footerTypeBase = 2000000;

    /**
     * Maps each item view type to the last adapter position getItemViewType reported for it.
     * Binders of the same class share one entry.
     */
    public SparseIntArray viewTypeMap = new SparseIntArray();

    @Override
    public int getItemCount() {
        return 0;
    }

    public MultiTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getFooterCount() {
        return this.footerViews.size();
    }

    public int getHeaderCount() {
        return this.headerViews.size();
    }

    public int getDataCount() {
        return this.items.size();
    }

    public void addFooterView(View view) {
        // The view is compared by reference, and a view already present is ignored, so each view
        // is added at most once.
        if (this.footerViews.indexOfValue(view) < 0) {
            this.footerViews.put(this.footerTypeBase, view);
            this.footerTypeBase++;
            notifyItemInserted(getItemCount());
        }
    }

    public void addHeaderView(View view) {
        if (this.headerViews.indexOfValue(view) < 0) {
            this.headerViews.put(this.headerTypeBase, view);
            this.headerTypeBase++;
            // Keys are kept in ascending order and each new key is the largest so far, so the new
            // header sits last in the header block.
            notifyItemInserted(this.headerViews.size() - 1);
        }
    }

    // The view type is the item's class hash; the position is remembered for onCreateViewHolder
    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Because keys were handed out in increasing order, position i is the i-th header
            // still present.
            return this.headerViews.keyAt(position);
        }
        if (position >= getHeaderCount() + getDataCount()) {
            // For example, with 2 headers and 3 items, position 5 is footer index 0.
            return this.footerViews.keyAt(position - getHeaderCount() - getDataCount());
        }
        BaseItemBinder<?, ?> item = this.items.get(position - getHeaderCount());
        int viewType = item.getClass().hashCode();
        this.viewTypeMap.put(viewType, position);
        return viewType;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.headerViews.indexOfKey(viewType) >= 0) {
            View headerView = this.headerViews.get(viewType);
            return new HeaderAdapterViewHolder(this, headerView);
        }
        if (this.footerViews.indexOfKey(viewType) >= 0) {
            View footerView = this.footerViews.get(viewType);
            return new FooterAdapterViewHolder(this, footerView);
        }
        // The position comes from the latest getItemViewType call for this type;
        // SparseIntArray.get returns 0 for a type it has never stored.
        int position = this.viewTypeMap.get(viewType);
        BaseItemBinder<?, ?> viewBinder = this.items.get(position - getHeaderCount());
        // The binder's own holder is used first, then its own view, then an inflated layout. Only
        // the last two are wrapped in DefaultViewHolder.
        RecyclerView.ViewHolder viewHolder = viewBinder.createViewHolder(parent);
        if (viewHolder != null) {
            return viewHolder;
        }
        View itemView = viewBinder.createItemView(parent);
        if (itemView == null) {
            int layoutRes = viewBinder.getLayoutRes();
            if (layoutRes < 0) {
                throw new RuntimeException("dataItem:" + viewBinder.getClass().getName() + " must override getItemView or getItemLayoutRes");
            }
            // With attachToRoot false, RecyclerView adds the view itself, while parent still
            // supplies the layout params.
            itemView = this.inflater.inflate(layoutRes, parent, false);
        }
        return createDefaultViewHolder(viewBinder.getClass(), itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public void removeFooterView(View view) {
        int position = this.footerViews.indexOfValue(view);
        if (position < 0) {
            return;
        }
        this.footerViews.removeAt(position);
        // The footer index is offset by the header and data counts to give the adapter position.
        notifyItemRemoved(position + getHeaderCount() + getDataCount());
    }

    public void removeHeaderView(View view) {
        int position = this.headerViews.indexOfValue(view);
        if (position < 0) {
            return;
        }
        this.headerViews.removeAt(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, BaseItemBinder<?, ?> dataItem, boolean notifyUi) {
        if (position >= 0) {
            this.items.add(position, dataItem);
        } else {
            this.items.add(dataItem);
        }
        // A negative position appends, and the notified index is then the new last data index.
        int position2 = position < 0 ? this.items.size() - 1 : position;
        if (notifyUi) {
            notifyItemInserted(position2);
        }
        // The binder is attached after insertion so it can later remove or refresh itself through
        // this adapter.
        dataItem.attachAdapter(this);
    }

    public void removeItem(BaseItemBinder<?, ?> dataItem) {
        // A binder not in the list gives index -1, which removeItemAt ignores.
        removeItemAt(this.items.indexOf(dataItem));
    }

    public BaseItemBinder<?, ?> removeItemAt(int index) {
        // An out-of-range index returns null without notifying. The removed binder keeps its
        // adapter reference, so a later removeFromAdapter on it finds no match.
        if (index >= 0 && index < this.items.size()) {
            BaseItemBinder<?, ?> dataItem = this.items.remove(index);
            notifyItemRemoved(index);
            return dataItem;
        }
        return null;
    }

    public void refreshItem(BaseItemBinder<?, ?> dataItem) {
        int index = this.items.indexOf(dataItem);
        notifyItemChanged(index);
    }

    private RecyclerView.ViewHolder createDefaultViewHolder(Class<? extends BaseItemBinder> clazz, View itemView) {
        boolean isParameterized = clazz.getGenericSuperclass() instanceof ParameterizedType;
        return new DefaultViewHolder(itemView);
    }
}
