/*
 * Click handler for the cool-down suggestion row. It first tells the adapter's item click listener
 * about the tapped row view, when such a listener is set. It then asks CleanNavigator to open the
 * cool-down cleaning route.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CoolDownClickListener2 implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MainCommonItem item;
    public final CoolDownSuggestCard card;

    public CoolDownClickListener2(CoolDownSuggestCard card, MainCommonItem item, RecyclerView.ViewHolder holder){
        this.card = card;
        this.item= item;
        this.holder= holder;
    }

    @Override
    public void onClick(View v) {
        if (item.getAdapter().getOnItemClickListener() != null) {
            item.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }
        // The card's key, the last-time preference name, the route, and the title and result
        // string ids are forwarded. The final argument is the item's span count.
        CleanNavigator.Companion.openCleanPage("main_page", CoolDownSuggestCard.getKey(card), "key_last_cool_down_time",
                "/cool_down/cool_down", R.string.cooldown_title, R.string.cool_down_result_clean_title, Integer.valueOf(R.string.cool_down_result_clean_summary), item.getSpanCount());

    }
}
