/*
 * Loads the thumbnail for one video row as a background task. runInBackground decodes a frame from
 * the video file. onResult shows that bitmap in the row's image view or, when there is none, loads
 * an image file derived from the video path.
 */
package app.cleaner;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailLoadTask extends BackgroundTasks.Task<Bitmap> {

    public final WxCleanDetailVideoItem source;
    public final RecyclerView.ViewHolder holder;

    public ThumbnailLoadTask(WxCleanDetailVideoItem source2, RecyclerView.ViewHolder holder2) {
        this.source = source2;
        this.holder = holder2;
    }

    /** Decodes a video thumbnail; content:// URIs get none. */
    @Override
    @Nullable2
    public Bitmap runInBackground() {
        if (!CharSequences.contains((CharSequence) this.source.getItem().getPath(), (CharSequence) "content://", false, 2, (Object) null)) {
            return VideoThumbnails.createVideoThumbnail(this.source.getItem().getPath(), 80, 80, 1);
        }
        return null;
    }

    /** Shows the decoded thumbnail, or else the .jpg next to the video. */
    @Override
    public void onResult(@Nullable2 Bitmap bitmap) {
        if (bitmap != null) {
            ImageLoader.setBitmap((ThumbnailImageView) this.holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video), bitmap);
        } else {
            ImageLoader.load((ThumbnailImageView) this.holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video), Strings.replace(this.source.getItem().getPath(), ".mp4", ".jpg", false, 4, null));
        }
    }
}
