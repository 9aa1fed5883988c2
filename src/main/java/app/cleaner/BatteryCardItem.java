/*
 * Battery suggestion card for the main screen. When the module config is present and available,
 * the title shows how many apps BatteryLevelProvider lists, with that count highlighted. Otherwise
 * it shows the fixed safe title and summary. Each bind attaches a new BatteryCardClickListener
 * that captures this item and the current holder.
 */
package app.cleaner;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BatteryCardItem extends MainSceneBaseItem {
    public TextView titleView;
    public TextView summaryView;

    /**
     * Passed to the clean page on click. MainSceneItemFactory.createItem gives this class any key
     * other than "results_page_item".
     */
    public String key;

    public BatteryCardItem(String key) {
        this.key = key;
    }

    public static String getKey(BatteryCardItem item) {
        return item.key;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        // Views are looked up again on every bind, so these fields always refer to the holder
        // bound most recently.
        titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
        summaryView = (TextView) holder.itemView.findViewById(R.id.tv_summary);
        if (moduleConfig != null && moduleConfig.isAvailable()) {

            int size = BatteryLevelProvider.getAppList().size();

            // An empty list falls back to 10, so 0 apps gives "10个" and 3 apps gives "3个". The
            // same string is used below as the text to highlight.
            String summary = (size <= 0 ? 10 : size) + "个";//数量为0时默认显示10个

            String sumAll = ColorResolver2.getFormattedString(R.string.main_suggest_card_battery_title_new, summary);

            // Colours only the count inside the formatted title, for example "10个" within the full
            // sentence.
            SpannableString title = SpanHelper.highlight(sumAll, summary, ColorResolver2.getColor(R.color.color_ffe700));
            titleView.setText(title);
        } else {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_battery_title_safe_new));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_battery_summary_safe_new));
        }
        holder.itemView.setOnClickListener(new BatteryCardClickListener(this, commonItem, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_battery_new;
    }


}
