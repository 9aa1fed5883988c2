/*
 * Handles a tap on the boost card that BoostCardItem2 binds. It notifies the adapter's item-click
 * listener when one is set, then opens the boost clean flow through CleanNavigator's companion
 * with the boost route, the last-boost-time key and the boost string resources. Unlike the battery
 * listener, the final argument is the card info's span count rather than a constant.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @see R.layout.item_result_boost
 */
public class BoostCardClickListener implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final BoostCardItem2 card;

    public BoostCardClickListener(BoostCardItem2 card,
                               MainCommonItem cardInfo,
                               RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (cardInfo.getAdapter().getOnItemClickListener() != null) {
            cardInfo.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }

        Integer value = R.string.boost_result_clean_summary;
        String id = "main_page";
        String sourceTag = BoostCardItem2.getSourceTag(card);
        String preferencesName = "key_last_boost_time";
        String str = "/boost/select";

        CleanNavigator.Companion.openCleanPage(
                id,
                sourceTag,
                preferencesName,
                str,
                R.string.boost_title,
                R.string.boost_result_clean_title,
                value,
                cardInfo.getSpanCount());
    }
}
