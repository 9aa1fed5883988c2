/*
 * Click handler tied to a VirusResultItem. It first notifies the adapter's item click listener,
 * when one is set, with the tapped row view. It then starts the antivirus scan route with a source
 * bundle built from the main page name and the card's source tag.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScanClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MainCommonItem item;
    public final VirusResultItem card;

    public ScanClickListener(VirusResultItem card, MainCommonItem item, RecyclerView.ViewHolder holder){
        this.card = card;
        this.item= item;
        this.holder= holder;
    }

    @Override
    public void onClick(View v) {
        if (item.getAdapter().getOnItemClickListener() != null) {
            item.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_module_type", item.getSpanCount());
        // The activity is started from the application context returned by AppContext, not from
        // the clicked view.
        ActivityStarter.startActivity(AppContext.getContext(), BaseActivity.buildFromSourceBundle("main_page", VirusResultItem.getSourceTag(card)), "/antivirus/scan");
    }
}
