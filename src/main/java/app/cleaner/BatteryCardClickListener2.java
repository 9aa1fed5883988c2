/*
 * Handles a tap on the battery card that BatteryCardItem2 binds. It first notifies the adapter's
 * item-click listener, if one is set, with the tapped row view. It then asks CleanNavigator to
 * open the save-power clean flow. The route, the key for the last run time and the title and
 * summary string resources are fixed here; only the source tag comes from the card.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BatteryCardClickListener2 implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final BatteryCardItem2 card;

    public BatteryCardClickListener2(BatteryCardItem2 card,
                                    MainCommonItem cardInfo,
                                    RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null listener is skipped, so navigation still happens when the adapter has no click
        // listener.
        if (cardInfo.getAdapter().getOnItemClickListener() != null) {
            cardInfo.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }

        Integer value = R.string.save_power_result_clean_summary;
        String id = "main_page";
        String sourceTag = BatteryCardItem2.getSourceTag(card);
        String preferencesName = "key_last_save_power_time";
        String str = "/save_power/save_power";

        CleanNavigator.openCleanPage(
                id,
                sourceTag,
                preferencesName,
                str,
                R.string.powersave_title,
                R.string.save_power_result_clean_title,
                value,
                7);
    }
}
