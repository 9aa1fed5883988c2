/*
 * Handles a tap on the card that NewVirusCardItem binds. It notifies the adapter's item-click
 * listener if one is set, then starts the "/antivirus/scan" route through ActivityStarter. The
 * route gets a source bundle made of "main_page" and the card's source tag.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewVirusCardClickListener implements View.OnClickListener {

    public final MainCommonItem cardInfo;
    public final RecyclerView.ViewHolder holder;
    public final NewVirusCardItem card;

    public NewVirusCardClickListener(NewVirusCardItem card,
                                     MainCommonItem cardInfo,
                                     RecyclerView.ViewHolder holder) {
        this.card = card;
        this.cardInfo = cardInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (cardInfo.getAdapter().getOnItemClickListener() != null) {
            cardInfo.getAdapter().getOnItemClickListener().onItemClick(holder.itemView);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("key_module_type", cardInfo.getSpanCount());
        // The application context from AppContext is used here, not the context of the tapped
        // view.
        ActivityStarter.startActivity(
                AppContext.getContext(),
                BaseActivity.buildFromSourceBundle(
                        "main_page", NewVirusCardItem.getSourceTag(card)),
                "/antivirus/scan");
    }
}
