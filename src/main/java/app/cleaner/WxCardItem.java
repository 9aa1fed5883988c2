/*
 * Binds the Wx card row on the same item_main_virus layout that VirusCardItem uses. It finds the
 * icon, title, content and action views, sets a fixed content text and the Wx icon, and chooses
 * the title and button texts by whether the module config is available. It then sets a
 * WxCardClickListener on the row.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class WxCardItem extends MainSceneBaseItem {
    public String sourceTag;

    public ImageView icon;
    public TextView titleView;
    public TextView contentView;
    public TextView actionButton;

    public WxCardItem(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String getSourceTag(WxCardItem item) {
        return item.sourceTag;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               ModuleConfig config, MainCommonItem cardInfo) {
        icon = holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        actionButton = holder.itemView.findViewById(R.id.btn_go_task);

        // The content and icon are set on every bind, in either state. Otherwise a row last bound
        // by VirusCardItem on this shared layout could keep that card's content text and icon.
        contentView.setText(ColorResolver2.getText(R.string.main_suggest_card_wechat_content));
        icon.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.home_item_wx_pic_icon));
        // A null config counts as unavailable.
        if (config == null || !config.isAvailable()) {
            titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_wechat_title_safe));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_wechat_button_safe));
        } else {
            titleView.setText(ColorResolver2.getText(R.string.main_suggest_card_wechat_title_danger));
            actionButton.setText(ColorResolver2.getText(R.string.main_suggest_card_wechat_button_danger));
        }

        holder.itemView.setOnClickListener(new WxCardClickListener(this, cardInfo, holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_virus;
    }
}
