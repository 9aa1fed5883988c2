/*
 * Reads one frame from a video file with MediaMetadataRetriever and scales it with ThumbnailUtils,
 * releasing the retriever on every path.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.IOException;

/**
 * Thumbnails of video files.
 */
public class VideoThumbnails {

    /**
     * A frame of the video at path, cropped and scaled to width by height; option is the
     * MediaMetadataRetriever frame option (1 is OPTION_NEXT_SYNC). Null when no frame can be read.
     */
    public static Bitmap createVideoThumbnail(String path, int width, int height, int option) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A negative time lets the retriever return any frame it considers representative.
            Bitmap frame = retriever.getFrameAtTime(-1, option);
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the thumbnail is made, so
            // that frame must not be used afterwards.
            return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Runs on success and on failure alike.
                retriever.release();
            } catch (IOException e) {
                // nothing left to free
            }
        }
    }
}
