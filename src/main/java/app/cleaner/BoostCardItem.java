/*
 * Alternative boost card for the main screen. Every bind looks up the row's views and always sets
 * the boost icon. It then picks one of two looks from the module config. When the config is
 * available, it shows a red "danger" look with a percentage from RubbishManager. When the config
 * is null or unavailable, it shows a green "safe" look with RAM and performance texts from
 * VirusSettings. A fresh BoostItemClickListener is attached on every bind.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BoostCardItem extends MainSceneBaseItem {

    /**
     * Key identifying the page that created the card. It is read back through the static getKey.
     */
    public String key;

    public BoostCardItem(String key) {
        this.key = key;
    }

    public static String getKey(BoostCardItem item) {
        return item.key;
    }

    /**
     * These view fields are overwritten on each bind and hold the views of the last bound holder.
     */
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView tipsView;
    public TextView goTaskButton;
    public LinearLayout tipsLayout;
    public ImageView tipsIconView;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        iconView = (ImageView) holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = (TextView) holder.itemView.findViewById(R.id.tv_item_title);
        contentView = (TextView) holder.itemView.findViewById(R.id.tv_item_content);
        tipsView = (TextView) holder.itemView.findViewById(R.id.btn_item_tips);
        goTaskButton = (TextView) holder.itemView.findViewById(R.id.btn_go_task);
        tipsLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_tips_view);
        tipsIconView = (ImageView) holder.itemView.findViewById(R.id.iv_tips_icon);
        // Set before the branch because both states use the same icon.
        iconView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.home_item_boost_pic_icon));
        // Danger state: every styled view gets a red or warning variant, so each view set here
        // must also be set in the safe branch. Otherwise a recycled row would keep the other
        // state's look.
        if (moduleConfig != null && moduleConfig.isAvailable()) {

            // The system count becomes a percentage text, so 40 becomes "40%". It fills the danger
            // title's format argument.
            String summary = RubbishManager.getInstance().getSystemCount() + "%";

            String sumTitle = ColorResolver2.getFormattedString(R.string.main_suggest_card_boost_title_danger, summary);

            titleView.setText(sumTitle);
            goTaskButton.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_button_danger));
            contentView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_content));
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_EB3E34));
            goTaskButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
            tipsLayout.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_black_aaf29f40_5_bg));
            tipsIconView.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.home_item_wonder_icon));
            tipsView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_tips));
        } else {
            // Safe state: the title is formatted with the freed-RAM text, and the content with the
            // performance text.
            String summary = VirusSettings.getBoostRamText();

            String sumTitle = ColorResolver2.getFormattedString(R.string.main_suggest_card_boost_title_danger_used, summary);

            titleView.setText(sumTitle);
            goTaskButton.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_button_safe));
            contentView.setText(ColorResolver2.getFormattedString(R.string.main_suggest_card_boost_content_used, VirusSettings.getBoostPerformanceText()));
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_000000));
            goTaskButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
            tipsLayout.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_black_ff00b163_5_bg));
            tipsIconView.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.home_item_clear_icon));
            tipsView.setText(ColorResolver2.getString(R.string.main_suggest_card_boost_tips_used));
        }

        // Recreated on each bind so the listener refers to this item and the holder that was just
        // bound.
        holder.itemView.setOnClickListener(new BoostItemClickListener(this, commonItem, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_boost;
    }

}
