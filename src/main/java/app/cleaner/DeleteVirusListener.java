/*
 * Child-click listener that passes the adapter, view and position unchanged to a static method of
 * the detail activity it holds.
 */
package app.cleaner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Routes child-view clicks in the risk list to the second detail screen, which then asks whether
 * to ignore that item.
 */
public class DeleteVirusListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The activity whose ignore dialog opens, held for as long as the listener lives.
     */
    public final VirusDetailActivity2 target;

    public DeleteVirusListener(VirusDetailActivity2 target) {
        this.target = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VirusDetailActivity2.callShowIgnoreDialog(this.target, adapter, view, position);
    }
}
