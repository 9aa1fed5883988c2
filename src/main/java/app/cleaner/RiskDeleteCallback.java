/*
 * Handles the button callbacks of the risk-delete dialog for the one list row whose position was
 * captured at construction. Cancel dismisses the dialog, and clean removes that row and then
 * updates the risk count text and the clean button on the holding activity.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RiskDeleteCallback implements VirusDeleteDialog.VirusDeleteListener {

    public final VirusDetailActivity2 holder;
    public final VirusDeleteDialog dialog;
    public final BaseQuickAdapter adapter;
    public final int position;

    public RiskDeleteCallback(VirusDetailActivity2 holder, VirusDeleteDialog dialog, BaseQuickAdapter adapter, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onCleanClick() {
        // The position is fixed when the callback is made, so it removes whatever row sits at that
        // index when clean is pressed.
        this.adapter.remove(position);
        // The count is read from the holder's list after the removal; if that list then holds 2
        // items, the text becomes 2个风险.
        VirusDetailActivity2.getRiskNumText(holder).setText(VirusDetailActivity2.getVirusList(holder).size() + "个风险");
        // Once the list is empty the clean button is disabled, and nothing here enables it again.
        if (VirusDetailActivity2.getVirusList(holder).size() < 1) {
            VirusDetailActivity2.getCleanButton(holder).setEnabled(false);
        }
    }
}
