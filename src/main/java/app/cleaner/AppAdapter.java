/*
 * The adapter holds the caller's entry list by reference and never copies it, so changes the
 * screen makes show after a notify call. Each bind attaches a fresh AppItemClickListener with the
 * row's position and entry. getClickCallback lets code outside the adapter read the current
 * callback, which stays null until setClickCallback is called.
 */
package app.cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the uninstall screen: icon, name and install time of one app, with a button that asks to
 * uninstall it. A row whose entry is checked (its app was removed) shows the button as done.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

    public final Context context;
    /**
     * Shared with the caller; a null list shows no rows.
     */
    public final List<AppEntry> data;
    public ClickCallback mClickCallback;

    public AppAdapter(Context context, List<AppEntry> data) {
        this.context = context;
        this.data = data;
    }

    public void setClickCallback(ClickCallback callback) {
        this.mClickCallback = callback;
    }

    public static ClickCallback getClickCallback(AppAdapter adapter) {
        return adapter.mClickCallback;
    }

    public List<AppEntry> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_uninstall, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppEntry entry = data.get(position);
        holder.icon.setImageBitmap(entry.icon);
        holder.name.setText(entry.label);
        holder.installTime.setText(entry.installTime);
        // A checked entry shows the done text and a disabled button, so the same app cannot be
        // asked for twice.
        holder.uninstall.setText(entry.checked ? R.string.app_uninstalled : R.string.app_uninstall_action);
        holder.uninstall.setEnabled(!entry.checked);
        // The listener is rebuilt on every bind, so a recycled row never keeps its previous item.
        // The position is the one at bind time and is not updated if rows move without a rebind.
        holder.uninstall.setOnClickListener(new AppItemClickListener(this, position, entry));
    }

    /**
     * Hears which row's uninstall was asked for.
     */
    public interface ClickCallback {
        /**
         * position is the adapter index the row had when it was bound.
         */
        void onItemClick(int position, String packageName);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView installTime;
        public final TextView uninstall;

        /**
         * Looks the four views up once per row instead of on every bind.
         */
        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            installTime = itemView.findViewById(R.id.tv_app_install_time);
            uninstall = itemView.findViewById(R.id.tv_app_uninstall);
        }
    }
}
