/*
 * Listener for the ignore dialog on one result row. Cancel only dismisses the dialog. Confirm
 * removes the row at the stored position from the adapter, rewrites the risk count from the
 * screen's virusList, and disables the clean button once that list is empty.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class IgnoreDialogCallback implements VirusDeleteDialog.VirusDeleteListener {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final VirusDetailActivity target;
    public final VirusDeleteDialog target2;

    public IgnoreDialogCallback(VirusDetailActivity target, VirusDeleteDialog target2, BaseQuickAdapter adapter, int position) {
        this.target = target;
        this.target2 = target2;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCancelClick() {
        this.target2.dismiss();
    }

    @Override
    public void onCleanClick() {
        // The position was captured when the row was tapped.
        this.adapter.remove(this.position);
        VirusDetailActivity.getRiskNumText(this.target).setText(VirusDetailActivity.getVirusList(this.target).size() + "个风险");
        if (VirusDetailActivity.getVirusList(this.target).size() < 1) {
            VirusDetailActivity.getCleanButton(this.target).setEnabled(false);
        }
    }

    @Override
    public void onDismissed() {
    }
}
