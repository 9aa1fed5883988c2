/*
 * Pairs one list entry with its data, and lets MultiTypeAdapter build its view through three
 * hooks. The adapter tries them in order: createViewHolder, then createItemView, then
 * getLayoutRes. The entry remembers the adapter it was added to, so it can remove or refresh
 * itself.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemBinder<DATA, VH extends RecyclerView.ViewHolder> {

    /**
     * MultiTypeAdapter.addItem sets this field. While it is null, removeFromAdapter and
     * refreshInAdapter do nothing.
     */
    public MultiTypeAdapter adapter;

    public DATA data;

    public BaseItemBinder(DATA data) {
        this.data = data;
    }

    public void attachAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void removeFromAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.removeItem(this);
        }
    }

    public void refreshInAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.refreshItem(this);
        }
    }

    public abstract void bindViewHolder(VH holder, int position);

    public VH createViewHolder(ViewGroup parent) {
        // Returning null makes the adapter fall through to createItemView.
        return null;
    }

    public View createItemView(ViewGroup parent) {
        return null;
    }

    /**
     * A value of -1 means no layout; the adapter throws if createItemView also returned null.
     */
    public int getLayoutRes() {
        return -1;
    }

    public int getItemSpan() {
        return 0;
    }

    public void onViewAttached(VH holder) {
    }

    public void onViewDetached(VH holder) {
    }
}
