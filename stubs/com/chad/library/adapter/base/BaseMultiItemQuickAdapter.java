// Stand-in for the list-adapter library's BaseMultiItemQuickAdapter (2.x API), which is not served: written
// from this app's callers.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An adapter whose rows have several types, each with its own layout, and whose expandable rows show their sub
 * rows below them while expanded.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /** Shows the sub rows of the expandable row at position; returns how many rows were added. */
    public int expand(int position) {
        int added = expandAt(position);
        if (added > 0) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, added);
        }
        return added;
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        mData.addAll(position + 1, subItems);
        return subItems.size();
    }

    /** Hides the rows below the expandable row at position, sub rows of sub rows too; returns how many. */
    public int collapse(int position) {
        int removed = collapseAt(position);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private int collapseAt(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        int removed = 0;
        List<T> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (int i = subItems.size() - 1; i >= 0; i--) {
                int subPosition = mData.indexOf(subItems.get(i));
                if (subPosition > position) {
                    removed += collapseAt(subPosition);
                    mData.remove(subPosition);
                    removed++;
                }
            }
        }
        expandable.setExpanded(false);
        return removed;
    }

    /** Expands every expandable row, sub rows included. */
    public void expandAll() {
        // Sub rows land right after their row, so the loop reaches and expands them in turn.
        for (int position = 0; position < mData.size(); position++) {
            expandAt(position);
        }
        notifyDataSetChanged();
    }
}
