/*
 * Shows ScanItem2 entries as banner pages. Each page inflates boost_item_memory_speed, puts the
 * entry's bitmap into an ImageView turned by -90 degrees and starts the CircleLoadingView that
 * surrounds it.
 */
package app.cleaner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<ScanItem2, BannerImageAdapter.BannerHolder> {

    public BannerImageAdapter(List<ScanItem2> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerHolder holder, ScanItem2 data, int position, int size) {
        holder.icon.setImageBitmap( data.getBitmap());
        // Rotation and animation start run on every bind because the banner reuses holders from
        // page to page.
        holder.icon.setRotation(-90);
        holder.container.start();
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the banner's RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boost_item_memory_speed, parent, false);
        return new BannerHolder(view);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        public CircleLoadingView container;
        public ImageView icon ;

        public BannerHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.rl_item_app_icon);
            icon = view.findViewById(R.id.img_item_app_icon);
        }
    }
}
