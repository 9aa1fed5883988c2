/*
 * Binds the virus-scan result card. It finds the title, summary and button views, sets the virus
 * title, and chooses the summary and button texts by whether the module config is available. When
 * the config is available, it splits further on whether VirusSettings reports the feature as used.
 * Clicks on the row go to a ScanClickListener built from this item, the card info and the holder.
 */
package app.cleaner;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 病毒扫描卡片
 * @see R.layout.item_result_virus
 */
public class VirusResultItem extends MainSceneBaseItem {
    public String sourceTag;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public VirusResultItem(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String getSourceTag(VirusResultItem item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        titleView.setText(ColorResolver2.getText(R.string.virus_title));

        // A null config is handled like an unavailable one and gets the safe texts.
        if (config == null || !config.isAvailable()) {
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_safe));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_safe));
        } else {
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_danger));
            // Only the summary differs between the unused and used branches; the button keeps the
            // danger text set above.
            if (!VirusSettings.isVirusUsed()) {
                summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_danger));
            } else {
                summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_danger_used));
            }
        }

        holder.itemView.setOnClickListener(new ScanClickListener(this, cardInfo, holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_result_virus;
    }
}
