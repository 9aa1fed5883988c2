/*
 * Home-screen junk card that sets its title and summary by whether the module config is available.
 * A tap first tells the adapter's item-click listener, if one is set, and then opens the junk
 * clean page with this card's key.
 */
package app.cleaner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Newer junk card, the one createItem makes for type 5.
 */
public class DebrisNewCard extends MainSceneBaseItem {

    /**
     * Passed to CleanNavigator.openCleanPage on every tap.
     */
    public String key;

    public TextView titleView;
    public TextView summaryView;

    public DebrisNewCard(String key) {
        this.key = key;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        // The views are looked up again on each bind, so the fields always point at the views of
        // the holder bound last.
        titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
        summaryView = (TextView) holder.itemView.findViewById(R.id.tv_summary);
        // A null config counts as unavailable and gets the plain clean-result texts.
        if (moduleConfig != null && moduleConfig.isAvailable()) {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_title_danger_new));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_summary_danger_new));
        } else {
            titleView.setText(ColorResolver2.getString(R.string.garbage_clean_result_clean_title));
            summaryView.setText(ColorResolver2.getString(R.string.garbage_clean_result_clean_summary));
        }
        // The adapter and its listener are checked when the click happens, not at bind time, and
        // navigation runs whether or not a listener exists.
        holder.itemView.setOnClickListener(v -> {
            if (commonItem.getAdapter() != null && commonItem.getAdapter().getOnItemClickListener() != null) {
                commonItem.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
            }
            // 8 is the in-app junk clean, as the home header and the tools page open it.
            CleanNavigator.openCleanPage("main_page", key, "key_last_garbage_clean_time", "/garbage_clean/garbage_clean",
                    R.string.garbage_clean_title, R.string.garbage_clean_result_clean_title, R.string.garbage_clean_result_clean_summary, 8);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_debris_new;
    }
}
