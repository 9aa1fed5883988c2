/*
 * Shows a list of ScanItem2 apps in a RecyclerView, inflating one row per item with its icon and
 * name. The list is held by reference, so changes to it appear only after the owner notifies the
 * adapter.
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
 * The apps the optimization screen lists: icon and name per row.
 */
public class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.ViewHolder> {

    public final Context context;
    public final List<ScanItem2> items;

    public ScanItemAdapter(Context context, List<ScanItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_optimization_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScanItem2 item = items.get(position);
        // getIcon may convert the drawable here on the first bind; a null bitmap leaves the row
        // without an image.
        holder.icon.setImageBitmap(item.getIcon());
        holder.name.setText(item.getAppName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_title);
        }
    }
}
