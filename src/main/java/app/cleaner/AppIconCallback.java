/*
 * Loads an app's icon as a Bitmap by package name and puts it on the iv_icon image of the row held
 * by the stored ViewHolder; SecurityAppAdapter hands one of these to ImageLoader for each bound
 * row.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

public final class AppIconCallback extends ImageLoader.Base<Bitmap> {

    public final AppInfo2 appInfo;
    public final RecyclerView.ViewHolder holder;

    @Override
    @NotNull
    public Bitmap loadIcon() {
        Bitmap bitmap = AppContext.getAppIcon(this.appInfo.packageName);
        // Throws if getAppIcon returned null, so loadIcon never returns null.
        Intrinsics.checkNotNullExpressionValue(bitmap, "getAppIcon(packageName)");
        return bitmap;
    }

    @Override
    public void onIconLoaded(@Nullable Bitmap drawable) {
        ((AppImageView) this.holder.itemView.findViewById(R.id.iv_icon)).setImageBitmap(drawable);
    }

    public AppIconCallback(AppInfo2 appInfo2, RecyclerView.ViewHolder holder) {
        this.appInfo = appInfo2;
        this.holder = holder;
    }
}
