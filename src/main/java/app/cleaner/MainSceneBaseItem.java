/*
 * Contract for main-screen cards: getLayoutId names the row layout, and bindViewHolder fills that
 * row, where subclasses treat a null or unavailable ModuleConfig as the safe state.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MainSceneBaseItem {
    public MainSceneBaseItem() {
    }

    public abstract void bindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, ModuleConfig moduleConfig, MainCommonItem commonItem);

    public abstract int getLayoutId();
}
