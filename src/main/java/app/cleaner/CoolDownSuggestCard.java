/*
 * Fills the cool-down suggestion row and wires its click handling. On every bind it looks up the
 * title, summary and button views in the row and sets their text from string resources. It then
 * installs a CoolDownClickListener2 that holds this card, the owning list item and the holder. The
 * module config decides whether the summary and button show safe or danger wording.
 */
package app.cleaner;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CoolDownSuggestCard extends MainSceneBaseItem {
    public String key;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public CoolDownSuggestCard(String key){
        this.key = key;
    }

    /**
     * Static accessor that CoolDownClickListener2 uses to pass this card's key to navigation.
     */
    public static String getKey(CoolDownSuggestCard card){
        return card.key;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem mainCommonItem) {
        // Views are looked up again on each bind, so these fields refer to the row bound last. The
        // layout must contain all three ids, or the setText calls below throw.
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        titleView.setText(ColorResolver2.getString(R.string.cooldown_title));
        // A null or unavailable config gets the safe wording. Otherwise the danger summary is
        // formatted with the current battery level from BatteryLevelProvider.
        if(moduleConfig == null || !moduleConfig.isAvailable()){
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_title_safe));
            actionButton.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_button_safe));
        }else{
            int level = BatteryLevelProvider.getBatteryLevel();
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_title_danger, level));
            actionButton.setText(ColorResolver2.getString(R.string.main_suggest_card_cool_down_button_danger));
        }

        // A new listener replaces the previous one on every bind, so a recycled row never keeps a
        // stale holder.
        holder.itemView.setOnClickListener(new CoolDownClickListener2(this, mainCommonItem, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_result_cool_down;
    }
}
