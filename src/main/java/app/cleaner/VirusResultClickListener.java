/*
 * Handles taps on a WechatSuggestCard, whatever the class name says. A click asks
 * PermissionHelper2 for storage permission with "main_page" and the card's key. The
 * WxResultCallback that wraps this listener then opens the clean page from its grant and success
 * callbacks.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VirusResultClickListener implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final WechatSuggestCard card;

    public VirusResultClickListener(WechatSuggestCard card,
                                    MainCommonItem cardInfo,
                                    RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper2.requestStoragePermission(v.getContext(),
                new WxResultCallback(this),
                "main_page", WechatSuggestCard.getKey(card));
    }
}
