package app.cleaner;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Junk-files card (type 5). Like every other way into the junk clean, a tap asks for the storage
 * permission first.
 */
public class DebrisNewCard extends MainSceneBaseItem {

    public String key;

    public TextView titleView;
    public TextView summaryView;

    public DebrisNewCard(String key) {
        this.key = key;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem) {
        titleView = holder.itemView.findViewById(R.id.tv_title);
        summaryView = holder.itemView.findViewById(R.id.tv_summary);
        if (moduleConfig != null && moduleConfig.isAvailable()) {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_title_danger_new));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_summary_danger_new));
        } else {
            titleView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_title_safe_new));
            summaryView.setText(ColorResolver2.getString(R.string.main_suggest_card_debris_summary_safe_new));
        }
        holder.itemView.setOnClickListener(v -> {
            if (commonItem.getAdapter().getOnItemClickListener() != null)
                commonItem.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
            PermissionHelper2.requestStoragePermission(v.getContext(), new ActionCallback() {
                @Override
                public void onContextReady(Context context) {
                    CleanNavigator.openCleanPage("main_page", key, "key_last_garbage_clean_time",
                            "/garbage_clean/garbage_clean", R.string.garbage_clean_title,
                            R.string.garbage_clean_result_clean_title,
                            R.string.garbage_clean_result_clean_summary, commonItem.getSpanCount());
                }
            }, "main_page", key);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_debris_new;
    }
}
