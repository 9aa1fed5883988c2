/*
 * Handles a tap on the card that VirusCardItem binds. It notifies the adapter's item-click
 * listener when one is set, then starts the "/antivirus/scan" route through ActivityStarter. It
 * passes the application context and a source bundle built from "main_page" and the card's source
 * tag.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VirusCardClickListener implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final VirusCardItem card;

    public VirusCardClickListener(VirusCardItem card,
                                  MainCommonItem cardInfo,
                                  RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This step is skipped when the adapter has no listener, and navigation still happens.
        if (cardInfo.getAdapter().getOnItemClickListener() != null) {
            cardInfo.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("key_module_type", cardInfo.getSpanCount());
        ActivityStarter.startActivity(
                AppContext.getContext(),
                BaseActivity.buildFromSourceBundle(
                        "main_page", VirusCardItem.getSourceTag(card)),
                "/antivirus/scan");
    }
}
