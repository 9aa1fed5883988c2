/*
 * Fills a suggestion row and wires its click handling. The summary always shows the same content
 * string. The title, button text and button background depend on the module config: a null or
 * unavailable config gets the safe title, safe button text and green background. Any other config
 * gets the danger variants with a red background. The three views are looked up in each bound row.
 */
package app.cleaner;

import android.text.SpannableString;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class WechatSuggestCard extends MainSceneBaseItem{

    public String key;

    public TextView titleView;
    public TextView summaryView;
    public Button actionButton;

    public WechatSuggestCard(String key){
        this.key = key;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_wx_new;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem mainCommonItem) {
        // Views are fetched again on every bind, so these fields track the most recently bound
        // row; a missing id makes the setText calls throw.
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        actionButton = holder.itemView.findViewById(R.id.btn_action);

        summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_wechat_content));
        if(moduleConfig == null || !moduleConfig.isAvailable()){
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_wechat_title_safe));
            actionButton.setText(ColorResolver2.getString(R.string.main_suggest_card_wechat_button_safe));
            // The background is reset in both branches, so a recycled row never keeps the other
            // state's drawable.
            actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
        }else{
            // SpanHelper.highlightText receives the danger title, a fixed phrase and color_FF5252,
            // and its result is set as the title.
            SpannableString spannableValue = SpanHelper.highlightText(ColorResolver2.getString(R.string.main_suggest_card_wechat_title_danger), "文件过多", ColorResolver2.getColor(R.color.color_FF5252));
            titleView.setText(spannableValue);
            actionButton.setText(ColorResolver2.getString(R.string.main_suggest_card_wechat_button_danger));
            actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
        }

        // The listener holds this card, the owning item and the holder, and it is replaced on each
        // bind.
        holder.itemView.setOnClickListener(new VirusResultClickListener(this, mainCommonItem, holder));
    }

    /**
     * Static accessor for this card's key; the cast matches the declared parameter type.
     */
    public static String getKey(WechatSuggestCard mainSceneItemWrapper){
        return ((WechatSuggestCard) mainSceneItemWrapper).key;
    }
}
