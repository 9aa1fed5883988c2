/*
 * Binds the save-power card row in the main list. It looks up the title, summary and button views
 * from the holder, chooses texts by whether the module config is available, and sets a
 * BatteryCardClickListener2 on the row that carries this item, the card info and the holder. The
 * view references are fields that are reassigned on every bind, so they point at the row bound
 * most recently.
 */
package app.cleaner;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BatteryCardItem2 extends MainSceneBaseItem {
    public String sourceTag;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public BatteryCardItem2(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Static accessor the click listener uses to read the tag given at construction.
     */
    public static String getSourceTag(BatteryCardItem2 item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        titleView.setText(ColorResolver2.getText(R.string.powersave_title));
        // A null config is treated like an unavailable one, so the safe texts are shown.
        if (config == null || !config.isAvailable()) {
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_battery_button_safe));
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_battery_title_safe, VirusSettings.getBoostPerformanceText()));
        } else {
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_battery_button_danger));
            int batteryLevel = BatteryLevelProvider.getBatteryLevel();
            // fall back to 10 when no level is available
            if (batteryLevel <= 0) {
                batteryLevel = 10;
            }
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_battery_title_danger, batteryLevel));
        }
        holder.itemView.setOnClickListener(new BatteryCardClickListener2(this, cardInfo, holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_result_battery;
    }
}
