/*
 * Binds the boost card row. After finding the title, summary and button views in the holder, it
 * sets the boost title and chooses safe or danger texts by whether the module config is available.
 * It then attaches a BoostCardClickListener built from this item, the card info and the holder.
 * The view fields are overwritten on each bind.
 */
package app.cleaner;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 手机加速卡片
 * @see R.layout.item_result_boost
 */
public class BoostCardItem2 extends MainSceneBaseItem {
    public String sourceTag;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public BoostCardItem2(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String getSourceTag(BoostCardItem2 item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        titleView.setText(ColorResolver2.getText(R.string.boost_title));
        // A missing config counts as unavailable, and the summary then shows the RAM text from
        // VirusSettings.
        if (config == null || !config.isAvailable()) {
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_boost_title_danger_used, VirusSettings.getBoostRamText()));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_boost_button_safe));
        } else {
            // The danger summary appends a percent sign to RubbishManager's system count, so a
            // count of 72 is shown as "72%".
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_boost_title_danger, (RubbishManager.getInstance().getSystemCount()) + "%"));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_boost_button_danger));
        }
        holder.itemView.setOnClickListener(new BoostCardClickListener(this, cardInfo, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_result_boost;
    }
}
