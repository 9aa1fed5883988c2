/*
 * Starts external viewer activities for local files. toFileUri builds the data URI: a FileProvider
 * content URI with a read grant on Android N and later, and a plain file URI before that.
 * openImage, openAudio and openVideo each build an ACTION_VIEW intent with a wildcard MIME type.
 * openFile instead picks an intent from FileIntents by extension. Each open method catches
 * exceptions around starting the activity, so a missing viewer app does not reach the caller; only
 * openFile also shows a toast.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Description: 外部打开文件工具
 */
public class FileOpener {

    /**
     * 获取文件的Uri
     */
    public static Uri toFileUri(Context context, Intent intent, File file) {
        Uri uri;
        // The authority is the package name plus ".fileprovider"; it has to match a FileProvider
        // declared in the app's manifest, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
            // 授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 打开图片文件
     */
    public static void openImage(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(toFileUri(context, intent, new File(url)), "image/*");
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开音频文件
     */
    public static void openAudio(Context context, String path) {
        try {
            File file = new File(path);
            Intent autoIntent = new Intent(Intent.ACTION_VIEW);
            AppContext.setFileDataAndType(autoIntent, file, "audio/*");
            autoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(autoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开视频文件
     */
    public static void openVideo(Context context, String path) {
        try {
            File file = new File(path);
            Intent autoIntent = new Intent(Intent.ACTION_VIEW);
            AppContext.setFileDataAndType(autoIntent, file, "video/*");
            autoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(autoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按扩展名选择外部应用打开文件
     */
    public static void openFile(Context context, String path) {
        // The extension is the text after the last dot; "/sdcard/a.docx" gives "docx". A path with
        // no dot yields the whole path, which matches no branch.
        String type = path.substring(path.lastIndexOf(".") + 1);
        try {
            // Matching is case-sensitive: "pdf"/"PDF" and "ppt"/"PPT" both work, but "Docx" or
            // "pptx" start nothing and show no toast.
            if (TextUtils.equals("doc", type) || TextUtils.equals("docx", type)) {
                context.startActivity(FileIntents.getWordFileIntent(context, path));
            } else if (TextUtils.equals("xls", type) || TextUtils.equals("xlsx", type)) {
                context.startActivity(FileIntents.getExcelFileIntent(context, path));
            } else if (TextUtils.equals("zip", type) || TextUtils.equals("rar", type)) {
                context.startActivity(FileIntents.getArchiveFileIntent(context, path));
            } else if (TextUtils.equals("pdf", type) || TextUtils.equals("PDF", type)) {
                context.startActivity(FileIntents.getPdfFileIntent(context, path));
            } else if (TextUtils.equals("ppt", type) || TextUtils.equals("PPT", type)) {
                context.startActivity(FileIntents.getPptFileIntent(context, path));
            } else if (TextUtils.equals("txt", type) || TextUtils.equals("text", type) || TextUtils.equals("bat", type)) {
                context.startActivity(FileIntents.getTextFileIntent(context, path, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the application context from AppContext rather than the caller's
            // context.
            Toast.makeText(AppContext.getContext(), "没有打开相关应用的软件...", Toast.LENGTH_SHORT).show();
        }
    }
}
