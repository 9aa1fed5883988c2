/*
 * Handles a tap on the battery card. It first passes the tapped row's view to the adapter's
 * item-click listener, if one is set. It then opens the power-saving clean page with the card's
 * key, the last-save-power-time key, the route, three string resources and the fixed type 7.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BatteryCardClickListener implements View.OnClickListener {
    public final BatteryCardItem item;
    public final MainCommonItem commonItem;
    public final RecyclerView.ViewHolder holder;

    public BatteryCardClickListener(BatteryCardItem item, MainCommonItem commonItem, RecyclerView.ViewHolder holder) {
        this.item = item;
        this.commonItem = commonItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (commonItem.getAdapter().getOnItemClickListener() != null)
            commonItem.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        CleanNavigator.openCleanPage("main_page",
                BatteryCardItem.getKey(item),
                "key_last_save_power_time",
                "/save_power/save_power",
                R.string.powersave_title,
                R.string.save_power_result_clean_title,
                R.string.save_power_result_clean_summary,
                7
        );
    }
}
