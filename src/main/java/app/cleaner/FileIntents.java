/*
 * Builds ACTION_VIEW intents that carry a fixed MIME type for each document kind. Every intent
 * gets the default category and FLAG_ACTIVITY_NEW_TASK, and file paths become uris through
 * FileOpener.toFileUri, which is also handed the intent.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * View intents that open a file in another app, by document type.
 */
public class FileIntents {

    public static Intent getWordFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/msword");
    }

    public static Intent getExcelFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/vnd.ms-excel");
    }

    /**
     * Every archive is opened with the zip type, whatever its extension.
     */
    public static Intent getArchiveFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/zip");
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/pdf");
    }

    public static Intent getPptFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/vnd.ms-powerpoint");
    }

    /**
     * With isUri the path is taken as a uri text, otherwise as a file path.
     */
    public static Intent getTextFileIntent(Context context, String path, boolean isUri) {
        // A uri string is parsed as it stands and never goes through FileOpener.
        if (isUri) {
            Intent intent = newViewIntent();
            intent.setDataAndType(Uri.parse(path), "text/plain");
            return intent;
        }
        return viewIntent(context, path, "text/plain");
    }

    public static Intent newViewIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a non-activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent viewIntent(Context context, String path, String type) {
        Intent intent = newViewIntent();
        // The uri is worked out with the intent passed in, and setDataAndType then overwrites any
        // data or type already on it.
        intent.setDataAndType(FileOpener.toFileUri(context, intent, new File(path)), type);
        return intent;
    }
}
