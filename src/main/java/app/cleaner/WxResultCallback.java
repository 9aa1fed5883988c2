/*
 * Permission callback that VirusResultClickListener creates for a WechatSuggestCard. Both
 * onGranted and onSuccess open the Wx clean flow through CleanNavigator with the card's key as
 * source tag, the "key_last_wx_clean_time" key, the "/wxclean/scan" route and the Wx title and
 * summary resources. Each then notifies the adapter's item-click listener if one is present.
 * onDenied and onCancel are empty, so no page opens on refusal.
 */
package app.cleaner;

import android.content.Context;

public class WxResultCallback implements ActionAdapter {

    public final VirusResultClickListener card;

    public WxResultCallback(VirusResultClickListener card) {
        this.card = card;
    }

    @Override
    public void onGranted(String permission) {
        Integer value = R.string.wxclean_result_clean_summary;
        String id = "main_page";
        // The source tag is the suggest card's key, reached through the listener's card field.
        String sourceTag = WechatSuggestCard.getKey(card.card);
        String preferencesName = "key_last_wx_clean_time";
        String str = "/wxclean/scan";

        // onSuccess repeats this same call, so any change here must also be made there.
        CleanNavigator.Companion.openCleanPage(
                id,
                sourceTag,
                preferencesName,
                str,
                R.string.wx_clean_title,
                R.string.wxclean_result_clean_title,
                value,
                card.cardInfo.getSpanCount());

        if (card.cardInfo.getAdapter().getOnItemClickListener() != null) {
            card.cardInfo.getAdapter().getOnItemClickListener().onItemClick(card.holder.itemView);
        }
    }

    @Override
    public void onSuccess(Context context) {
        Integer value = R.string.wxclean_result_clean_summary;
        String id = "main_page";
        String sourceTag = WechatSuggestCard.getKey(card.card);
        String preferencesName = "key_last_wx_clean_time";
        String str = "/wxclean/scan";

        CleanNavigator.Companion.openCleanPage(
                id,
                sourceTag,
                preferencesName,
                str,
                R.string.wx_clean_title,
                R.string.wxclean_result_clean_title,
                value,
                card.cardInfo.getSpanCount());

        if (card.cardInfo.getAdapter().getOnItemClickListener() != null) {
            card.cardInfo.getAdapter().getOnItemClickListener().onItemClick(card.holder.itemView);
        }
    }

    @Override
    public void onDenied() {}

    @Override
    public void onCancel() {}
}
