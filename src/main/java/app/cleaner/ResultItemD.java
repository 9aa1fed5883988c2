/*
 * Adapts one list entry to a RecyclerView. setData stores the config and gets a binder from
 * MainSceneItemFactory using the module type and this item's key, and the bind and layout calls go
 * through that binder. Without a binder, binding is skipped and the layout id is 0.
 */
package app.cleaner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public class ResultItemD extends MainCommonItem {

    public ModuleConfig scanState;
    public MainSceneBaseItem binder;
    /**
     * Set to true to log binds and layout lookups with Log.d.
     */
    public boolean debug = false;

    public static final String TAG = "MainCoolDownItem";

    public ResultItemD(String key) {
        super(key);
    }

    @Override
    public void setData(ModuleConfig moduleConfig) {
        this.scanState = moduleConfig;
        // moduleType is read directly, so a null moduleConfig throws; calling again replaces the
        // binder.
        this.binder = MainSceneItemFactory.getInstance().createItem(moduleConfig.moduleType, key);
    }

    @Override
    public void onBindData(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (debug) {
            Log.d("MainCoolDownItem", "onBindData " + position);
            Log.d("MainCoolDownItem", "holder " + holder.getClass());
        }
        if (this.binder != null) {
            this.binder.bindViewHolder(holder, position, this.scanState, this);
        }
    }

    @Override
    public int getItemLayoutRes() {
        if (this.binder != null) {
            if (debug)
                Log.d("MainCoolDownItem", "getItemLayoutRes: has " + this.binder.getClass());
            return this.binder.getLayoutId();
        }
        if (debug)
            Log.d("MainCoolDownItem", "getItemLayoutRes: null");
        return 0;
    }

    @Override
    public int getViewType() {
        return 101;
    }

    @Override
    public int getSpanCount() {
        // This item's span count (9) is what listeners holding it forward when clicked; view type
        // 101 is shared with ResultItemC.
        return 9;
    }
}
