/*
 * Binds the virus card row on the shared item_main_virus layout. It finds the icon, title, content
 * and action views, sets the virus icon, and fills the texts by whether the module config is
 * available. When the config is available, it splits further on whether VirusSettings reports the
 * feature as used. A VirusCardClickListener carrying this item, the card info and the holder is
 * set on the row.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class VirusCardItem extends MainSceneBaseItem {
    public String sourceTag;

    public ImageView icon;
    public TextView titleView;
    public TextView contentView;
    public TextView actionButton;

    public VirusCardItem(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String getSourceTag(VirusCardItem item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        icon = holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        actionButton = holder.itemView.findViewById(R.id.btn_go_task);
        // The icon is set on every bind because WxCardItem uses the same layout and sets its own
        // icon there.
        icon.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.home_item_virus_pic_icon));

        if (config == null || !config.isAvailable()) {
            titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_safe));

            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_safe));
            contentView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_content_used_safe, VirusSettings.getFixCount()));
            // The button ends with this literal text, which replaces the resource string set just
            // before.
            actionButton.setText("重新扫描");
        } else {
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_button_danger));
            // When the config is available, the title and content depend on whether the feature
            // has been used. The used branch formats the content with the used time from
            // VirusSettings.
            if (!VirusSettings.isVirusUsed()) {
                titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_danger));
                contentView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_content));
            } else {
                titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_title_danger_used));
                contentView.setText(ColorResolver2.getText(R.string.main_suggest_card_virus_content_used, VirusSettings.getUsedTime()));
            }
        }

        holder.itemView.setOnClickListener(new VirusCardClickListener(this, cardInfo, holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_virus;
    }
}
