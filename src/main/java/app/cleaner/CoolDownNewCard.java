/*
 * A suggestion card whose texts depend on moduleConfig. When it is present and available, the
 * danger texts show with the battery level formatted into the title; otherwise the safe texts
 * show. A click first notifies the adapter's item click listener, if there is one, and then opens
 * the cool-down clean page.
 */
package app.cleaner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Newer cool-down card. createItem uses it for type 3 when the key is not the result-page key.
 */
public class CoolDownNewCard extends MainSceneBaseItem {

    public String key;

    public TextView titleView;
    public TextView summaryView;

    public CoolDownNewCard(String key) {
        this.key = key;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        // Views are looked up on every bind because holders are reused across items; the fields
        // keep the last bound ones.
        titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
        summaryView = (TextView) holder.itemView.findViewById(R.id.tv_summary);
        if (moduleConfig != null && moduleConfig.isAvailable()) {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_title_danger, BatteryLevelProvider.getBatteryLevel()));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_summary_danger_new));
        } else {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_title_safe));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_summary_safe_new));
        }
        holder.itemView.setOnClickListener(v -> {
            if (commonItem.getAdapter() != null && commonItem.getAdapter().getOnItemClickListener() != null) {
                commonItem.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
            }
            // The key given at construction and the item's span count are the only per-card
            // values; every other argument is the same for each cool-down card.
            CleanNavigator.openCleanPage("main_page", key, "key_last_cool_down_time", "/cool_down/cool_down",
                    R.string.cooldown_title, R.string.cool_down_result_clean_title, R.string.cool_down_result_clean_summary,
                    commonItem.getSpanCount());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_cool_down_new;
    }
}
