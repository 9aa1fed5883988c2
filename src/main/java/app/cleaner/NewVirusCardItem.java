/*
 * Binds the newer virus card row. It finds the title, summary and button views, fills them with
 * danger texts on a red rounded background or safe texts on a green one, and sets a
 * NewVirusCardClickListener on the whole row. Unlike the other cards, the test is written
 * positively: only a non-null, available config takes the danger branch, and a null or unavailable
 * config falls to the safe branch.
 */
package app.cleaner;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 病毒卡片
 */
public class NewVirusCardItem extends MainSceneBaseItem {
    public String sourceTag;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public NewVirusCardItem(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String getSourceTag(NewVirusCardItem item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        if (config != null && config.isAvailable()) {
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_danger_new));
            // Both branches set the background drawable, so a recycled row does not keep the
            // colour of the other state.
            actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
            titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_danger_new));
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_content_danger_new));
        } else {
            titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_safe_new));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_safe_new));
            // The safe summary is formatted with the fix count from VirusSettings.
            summaryView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_content_safe_new, VirusSettings.getFixCount()));
            actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
        }

        holder.itemView.setOnClickListener(new NewVirusCardClickListener(this, cardInfo, holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_virus_new;
    }
}
