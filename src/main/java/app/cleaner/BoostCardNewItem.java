/*
 * New-style boost card for the main screen, used for type 1 unless the key is "results_page_item".
 * An available module config shows the fixed danger title and summary. A null or unavailable
 * config shows the safe title and a summary formatted with the freed-RAM text. A
 * BoostCardNewClickListener is attached on each bind.
 */
package app.cleaner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BoostCardNewItem extends MainSceneBaseItem {

    /**
     * Handed to the clean page on click through the static getKey.
     */
    public String key;

    public BoostCardNewItem(String key) {
        this.key = key;
    }

    public static String getKey(BoostCardNewItem item) {
        return item.key;
    }

    public TextView titleView;
    public TextView summaryView;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
        summaryView = (TextView) holder.itemView.findViewById(R.id.tv_summary);

        // 危险逻辑
        if (moduleConfig != null && moduleConfig.isAvailable()) {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_title_danger_new));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_summary_danger_new));
        } else {
            // 安全逻辑
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_title_safe_new));
            summaryView.setText(ColorResolver2.getFormattedString(R.string.main_suggest_card_boost_summary_safe_new, VirusSettings.getBoostRamText()));
        }
        // Attached anew each bind so the click uses this item and the current holder.
        holder.itemView.setOnClickListener(new BoostCardNewClickListener(this, commonItem, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_boost_new;
    }

}
