/*
 * Binds one dialog to one row. The activity, the dialog, the adapter and the row position are
 * fixed when the callback is built, and the dialog's buttons act on them.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * IgnoreDialogCallback for the scene detail page: confirming removes the clicked item and
 * refreshes the risk count; once no risk is left the clean button is disabled.
 */
public class IgnoreDialogCallback2 implements VirusDeleteDialog.VirusDeleteListener {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final VirusDetailActivity2 target;
    public final VirusDeleteDialog dialog;

    public IgnoreDialogCallback2(VirusDetailActivity2 target, VirusDeleteDialog dialog, BaseQuickAdapter adapter, int position) {
        this.target = target;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onCleanClick() {
        // Removes the row at the stored position; the dialog is not dismissed here, only in
        // onCancelClick.
        this.adapter.remove(this.position);
        VirusDetailActivity2.getRiskNumText(this.target).setText(VirusDetailActivity2.getVirusList(this.target).size() + "个风险");
        if (VirusDetailActivity2.getVirusList(this.target).size() < 1) {
            // Once the list is empty the clean button is disabled, and nothing here enables it
            // again.
            VirusDetailActivity2.getCleanButton(this.target).setEnabled(false);
        }
    }

    @Override
    public void onDismissed() {
    }
}
