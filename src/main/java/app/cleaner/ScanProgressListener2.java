/*
 * Receives scan events for the short video header row. Each scanned file path is formatted into
 * the header's summary text. When the scan ends, the listener detaches from the scanner's engine,
 * stores the total size on the scanner and stops the engine. Size increases, progress and file
 * paths are also logged when ShortVideoHeaderItem.Companion.isEnabled() is true, and onScanStart
 * does nothing.
 */
package app.cleaner;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

// 扫描进度观察者
public final class ScanProgressListener2 implements ScanCallback {

    public final HeaderViewHolder header;
    public final ShortVideoHeaderItem scanner;

    public ScanProgressListener2(HeaderViewHolder header, ShortVideoHeaderItem scanner) {
        this.header = header;
        this.scanner = scanner;
    }

    @Override
    public void onIncreaseSize(long increaseSize) {
        if (ShortVideoHeaderItem.Companion.isEnabled()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onIncreaseSize ", Long.valueOf(increaseSize)));
        }

    }

    /**
     * Rewrites the summary on every file, so it shows the latest path. filePath may be null and is
     * passed to the formatter unchanged.
     */
    @Override
    public void onScanFile(@Nullable String filePath) {
        ((TextView2) this.header.itemView.findViewById(R.id.tv_short_video_header_summary)).setText(
                ColorResolver2.format(R.string.short_video_header_summary, filePath)
        );
        if (ShortVideoHeaderItem.Companion.isEnabled()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onScanFile ", filePath));
        }

    }

    @Override
    public void onScanOver(long totalSize) {
        // Removing the callback first means no further events reach this listener once the total
        // is recorded and the engine is stopped.
        this.scanner.getEngine().removeCallback(this);
        this.scanner.setTotalSize(totalSize);
        if (ShortVideoHeaderItem.Companion.isEnabled()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onScanOver ", Long.valueOf(totalSize)));
        }

        this.scanner.getEngine().stop();
    }

    @Override
    public void onScanStart() {
        // noop
    }

    @Override
    public void onProgress(int i) {
        if (ShortVideoHeaderItem.Companion.isEnabled()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onProgress ", Integer.valueOf(i)));
        }
    }
}
