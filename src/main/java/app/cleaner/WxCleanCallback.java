/*
 * Permission callback that WxCardClickListener creates. On grant or on success, it opens the Wx
 * clean flow through CleanNavigator with the card's source tag, the last-clean-time key, the scan
 * route and the Wx string resources. It then notifies the adapter's item-click listener with the
 * tapped row. Denial and cancel do nothing, so no page opens.
 */
package app.cleaner;

import android.content.Context;

public class WxCleanCallback implements ActionAdapter {

    public final WxCardClickListener card;

    public WxCleanCallback(WxCardClickListener card) {
        this.card = card;
    }

    @Override
    public void onGranted(String permission) {
        CleanNavigator.Companion.openCleanPage(
                "main_page",
                WxCardItem.getSourceTag(card.card),
                "key_last_wx_clean_time",
                "/wxclean/scan",
                R.string.wx_clean_title,
                R.string.wxclean_result_clean_title,
                R.string.wxclean_result_clean_summary,
                card.cardInfo.getSpanCount()
        );

        // Unlike the card click listeners, this callback notifies the adapter after navigation
        // rather than before.
        if (card.cardInfo.getAdapter().getOnItemClickListener() != null) {
            card.cardInfo.getAdapter().getOnItemClickListener().onItemClick(card.holder.itemView);
        }
    }

    @Override
    public void onSuccess(Context context) {
        CleanNavigator.Companion.openCleanPage(
                "main_page",
                WxCardItem.getSourceTag(card.card),
                "key_last_wx_clean_time",
                "/wxclean/scan",
                R.string.wx_clean_title,
                R.string.wxclean_result_clean_title,
                R.string.wxclean_result_clean_summary,
                card.cardInfo.getSpanCount()
        );

        if (card.cardInfo.getAdapter().getOnItemClickListener() != null) {
            card.cardInfo.getAdapter().getOnItemClickListener().onItemClick(card.holder.itemView);
        }

    }

    /**
     * Both refusal paths are empty, and the adapter listener is not told about the click.
     */
    @Override
    public void onDenied() {}

    @Override
    public void onCancel() {}
}
