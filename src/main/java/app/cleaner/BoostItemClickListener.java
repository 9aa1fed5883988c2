/*
 * Handles a click on a boost card: it notifies the adapter's item click listener first, if one is
 * set, then opens the boost clean flow through CleanNavigator.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BoostItemClickListener implements View.OnClickListener {
    public final BoostCardItem module;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public BoostItemClickListener(BoostCardItem module, MainCommonItem item, RecyclerView.ViewHolder holder) {

        this.module = module;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.item.getAdapter().getOnItemClickListener() != null) {
            this.item.getAdapter().getOnItemClickListener().onItemClick(this.holder.itemView);
        }

        // CleanNavigator routes to /boost/select when TimeGate reports key_last_boost_time as
        // expired, and otherwise to the common clean page with the boost title and summary; the
        // span count travels as the module type.
        CleanNavigator.Companion.openCleanPage("main_page", BoostCardItem.getKey(this.module), "key_last_boost_time", "/boost/select", R.string.boost_title, R.string.boost_result_clean_title, R.string.boost_result_clean_summary, this.item.getSpanCount());
    }
}
