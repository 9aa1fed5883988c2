/*
 * Adapter child-click listener that passes the adapter, the view and the position to the detail
 * screen's static helper, which shows the ignore dialog for that row.
 */
package app.cleaner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VirusDetailActivity target;

    public ItemChildClickListener(VirusDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VirusDetailActivity.handleItemChildClick(this.target, adapter, view, position);
    }
}
