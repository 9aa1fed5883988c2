/*
 * request starts a plain thread, scans external storage recursively, groups the result and posts
 * it to the listener through a main-looper handler. scan and groupByAge are static and can be
 * called on their own. typeOf maps a file name to a list type code by its extension.
 */
package app.cleaner;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Data source of the big-file screen. request() walks external storage on a worker thread for
 * files of at least BIG_FILE_SIZE and hands five groups to the listener on the main thread:
 * group 0 holds every big file, largest first; each file also goes into its age group 1 to 4
 * (FormatUtils.bucketIndex), as FileScanner does. FileListLoader groups its files the same way.
 */
public final class DataCallback {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly that size counts as big.
     */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;
    public static final int GROUP_COUNT = 5;

    public interface Listener {
        void onResult(List<ArrayList<FileItem>> groups);
    }

    public final Listener listener;

    public DataCallback(Listener listener) {
        this.listener = listener;
    }

    public void request() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<ArrayList<FileItem>> groups = scan(Environment.getExternalStorageDirectory());
            mainHandler.post(() -> {
                // A null listener just drops the result here instead of failing on the main
                // thread.
                if (listener != null) {
                    listener.onResult(groups);
                }
            });
        }).start();
    }

    public static List<ArrayList<FileItem>> scan(File root) {
        ArrayList<FileItem> all = new ArrayList<>();
        walk(root, all);
        return groupByAge(all);
    }

    /** Five groups of the given files, largest first: all of them, then the four age groups. */
    public static List<ArrayList<FileItem>> groupByAge(List<FileItem> all) {
        List<ArrayList<FileItem>> groups = new ArrayList<>();
        for (int i = 0; i < GROUP_COUNT; i++) {
            groups.add(new ArrayList<>());
        }
        // Sorting before distribution gives every group the largest-first order without sorting
        // again; the caller's list is sorted in place.
        Collections.sort(all, (a, b) -> Long.compare(b.fileLength, a.fileLength));
        for (FileItem item : all) {
            // Each file goes to its age group here, and group 0 then takes the whole sorted list,
            // so every file appears twice. For example, three big files give three entries in
            // group 0 and three spread over groups 1 to 4.
            groups.get(FormatUtils.bucketIndex(item.lastTime)).add(item);
        }
        groups.get(0).addAll(all);
        return groups;
    }

    private static void walk(File dir, List<FileItem> out) {
        // listFiles() is null without read permission or for a non-directory.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            // Directories are descended without a depth limit; files below the threshold are
            // skipped.
            if (f.isDirectory()) {
                walk(f, out);
            } else if (f.length() >= BIG_FILE_SIZE) {
                out.add(FileItem.fromFile(f));
            }
        }
    }

    /**
     * The type codes the file lists show and open files by (FileTypeIconResolver, the item click
     * listeners): 2 text, 14 Word, 12 spreadsheet, 11 slides, 15 PDF (the documents), 4 picture,
     * 5 video, 6 music, 8 archive; 0 for anything else.
     */
    public static int typeOf(String name) {
        int dot = name.lastIndexOf('.');
        // Only the part after the last dot counts, lowercased with the root locale, so PHOTO.JPG
        // gives jpg whatever the device language and report.tar.gz gives gz, code 8. A name
        // without a dot gives an empty extension and code 0.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "txt":
                return 2;
            case "doc": case "docx":
                return 14;
            case "xls": case "xlsx":
                return 12;
            case "ppt": case "pptx":
                return 11;
            case "pdf":
                return 15;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return 4;
            case "mp4": case "3gp": case "mkv": case "avi": case "mov": case "flv": case "wmv":
                return 5;
            case "mp3": case "wav": case "aac": case "flac": case "ogg": case "m4a": case "amr":
                return 6;
            case "zip": case "rar": case "7z": case "tar": case "gz":
                return 8;
            default:
                return 0;
        }
    }
}
