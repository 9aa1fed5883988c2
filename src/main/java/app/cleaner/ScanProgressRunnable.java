/*
 * Starts a file search from the root of external storage through the activity's searchFiles. For
 * each file it reports, the file's path is shown in the scan-status text view, and it is also
 * logged in debug mode.
 */
package app.cleaner;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class ScanProgressRunnable implements Runnable {
@Override
public void run(){
VirusScanActivity scanner = activity;
String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
VirusScanActivity target = activity;
scanner.searchFiles(sdcard, (file) -> { onFileScanned(target, file); });
}
    public static final void onFileScanned(VirusScanActivity activity, File file){
KtIntrinsics.checkNotNullParameter(activity, "this$0");
// Returns early once the activity is finishing, so no view is touched while it closes.
if (activity.isFinishing()) {
return;
}
((AppTextView)activity.findViewById(R.id.tv_scan_file)).setText(KtIntrinsics.stringPlus("扫描：", file.getAbsolutePath()));
if (VirusScanActivity.companion.isDebug()) {
Log.d("VirusMainActivity", file.getAbsolutePath());
}
}
    public ScanProgressRunnable(VirusScanActivity $activity){
super();
activity = $activity;
}

    public final VirusScanActivity activity;

}
