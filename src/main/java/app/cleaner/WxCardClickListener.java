/*
 * A tap on the card that WxCardItem binds requests storage permission through PermissionHelper2
 * with "main_page" and the card's source tag. The WxCleanCallback that wraps this listener later
 * opens the clean flow and notifies the adapter, so the click itself does nothing else.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WxCardClickListener implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final WxCardItem card;

    public WxCardClickListener(WxCardItem card,
                               MainCommonItem cardInfo,
                               RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper2.requestStoragePermission(v.getContext(),
                new WxCleanCallback(this),
                "main_page", WxCardItem.getSourceTag(card));
    }
}
