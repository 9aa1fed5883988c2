/*
 * Handles a tap on the new-style boost card. It notifies the adapter's item-click listener, if one
 * is set, with the row's view. It then opens the boost selection page with the card's key, the
 * last-boost-time key and the boost title and result strings.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BoostCardNewClickListener implements View.OnClickListener {
    public final BoostCardNewItem item;
    public final MainCommonItem commonItem;
    public final RecyclerView.ViewHolder holder;

    public BoostCardNewClickListener(BoostCardNewItem item, MainCommonItem commonItem, RecyclerView.ViewHolder holder) {
        this.item = item;
        this.commonItem = commonItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (commonItem.getAdapter().getOnItemClickListener() != null)
            commonItem.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);


        // The last argument comes from the common item's span count rather than a fixed number.
        // The battery listener passes a literal 7 in the same position.
        CleanNavigator.openCleanPage("main_page", BoostCardNewItem.getKey(item), "key_last_boost_time", "/boost/select", R.string.boost_title,
                R.string.boost_result_clean_title, R.string.boost_result_clean_summary,
                commonItem.getSpanCount());
    }
}
