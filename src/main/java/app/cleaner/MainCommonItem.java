/*
 * Base list item for main-page modules that hands binding and layout choice to a delegate, which
 * MainSceneItemFactory builds from the module type and this item's key. Until setData has run
 * there is no delegate, so binding does nothing and the layout id is 0.
 */
package app.cleaner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MainCommonItem extends BaseListAdapter {
    public static final String TAG = "MainCommonItem";

    public ModuleConfig data;
    public MainSceneBaseItem delegate;
    /**
     * When set, onBindData and getLayoutRes write their steps to Log.d under TAG.
     */
    public boolean debug = false;

    public String key;

    public MainCommonItem(String key) {
        this.key = key;
    }

    /**
     * Each call builds a new delegate. data must not be null because its moduleType is read.
     */
    public void setData(ModuleConfig data) {
        this.data = data;
        this.delegate = MainSceneItemFactory.getInstance().createItem(data.moduleType, key);
    }

    public abstract int getViewType();

    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        if (debug) {
            Log.d(TAG, "onBindData " + position);
            Log.d(TAG, "holder " + viewHolder.getClass());
        }
        if (delegate != null) {
            delegate.bindViewHolder(viewHolder, position, data, this);
        }
    }

    public abstract int getSpanCount();

    @Override
    public int getLayoutRes() {
        if (delegate != null) {
            if (debug) {

                Log.d(TAG, "getItemLayoutRes: has " + delegate.getClass());
            }
            return delegate.getLayoutId();
        } else {
            if (debug) {

                Log.d(TAG, "getItemLayoutRes: null");
            }

            return 0;
        }
    }
}
