/*
 * Runs as a TaskRunner job for a grid card. getValue checks whether either of two video app
 * packages is installed and sets GlobalFlags.enabled when one is. setValue passes that result to
 * updateView, which picks the card's icon and title.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.NotNull;

public final class TickTockViewHolder extends TaskRunner.Base {

    public final RecyclerView.ViewHolder holder;

    public TickTockViewHolder(RecyclerView.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void setValue(Object object) {
        updateView((Boolean) object);
    }

    @Override
    public @NotNull Boolean getValue() {
        boolean isInstalled = AppContext.isInstalled("com.ss.android.ugc.aweme");
        if (isInstalled) {
            GlobalFlags.enabled = true;
        }
        boolean isInstalled2 = AppContext.isInstalled("com.ss.android.ugc.aweme.lite");
        if (isInstalled2) {
            GlobalFlags.enabled = true;
        }
        // Both checks always run, so the flag is set if either package is present; the result is
        // true when at least one is installed.
        return isInstalled2 || isInstalled;
    }

    public void updateView(boolean isInstalled) {
        ((ImageView) holder.itemView.findViewById(R.id.image_ticktock))
                .setImageResource(isInstalled ? R.drawable.icon_home_tick_tock : R.drawable.icon_home_video);
        ((TextView) holder.itemView.findViewById(R.id.tv_ticktockTitle))
                .setText(isInstalled ? "抖音专清" : "短视频专清");
    }
}
