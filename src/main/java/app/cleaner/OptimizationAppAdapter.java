/*
 * Wraps one app model as a list row and binds its icon bitmap into the image view of the
 * item_opt_app layout. The scan callback creates one such adapter per scanned app with an icon and
 * inserts it into the boost list.
 */
package app.cleaner;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

/**
 * 优化页面应用列表适配器
 * 继承BaseListAdapter泛型适配器
 */
public final class OptimizationAppAdapter extends BaseListAdapter<OptimizationAppModel, RecyclerView.ViewHolder> {
    // 实现onBindViewHolder方法，绑定应用数据到ViewHolder
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem takes no position, so every position binds the same wrapped model. The null
        // check skips binding when the base holds no model.
        OptimizationAppModel model = getItem();
        if (model != null) {
            ((ImageView)holder.itemView.findViewById(R.id.iv_opt_app)).setImageBitmap(model.getAppIcon());
        }
    }

    // 实现getItemLayoutId方法，返回item布局ID
    @Override
    public int getItemLayoutId() {
        return R.layout.item_opt_app;
    }

    public OptimizationAppAdapter(@NotNull OptimizationAppModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
