/*
 * Runs a two-pass duplicate search. walk sorts every non-empty file under the root by exact
 * length. scan then reads and hashes only the files whose length occurs more than once, and builds
 * groups per length bucket from the files whose hashes match. The finished map is both stored as
 * shared state and handed to the listener. start does the disk work off the main thread, because
 * scan and digest block for as long as the storage takes to read.
 */
package app.cleaner;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds redundant files on external storage: files that are byte for byte the same. Files of equal
 * length are compared by the MD5 digest of their content; every digest shared by two or more files
 * makes one DuplicateGroup keyed by that digest (hex). Empty files are left to the empty-file page.
 * start() scans on a worker thread, keeps the groups in RedundantScanResult.groupMap and hands
 * them to the listener on the main thread.
 */
public class RedundantScanner {

    public interface ScanListener {
        void onScanFinished(HashMap<String, DuplicateGroup> groups);
    }

    public final ScanListener listener;
    public File root;

    public RedundantScanner(ScanListener listener) {
        this.listener = listener;
        this.root = Environment.getExternalStorageDirectory();
    }

    public void start() {
        // Built here so the result reaches the main thread whichever thread calls start.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final HashMap<String, DuplicateGroup> groups = scan(root);
            // Stored before the callback is posted, so when the listener runs, RedundantScanResult
            // already holds these groups.
            RedundantScanResult.groupMap = groups;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onScanFinished(groups);
                }
            });
        }, "RedundantScanner").start();
    }

    public static HashMap<String, DuplicateGroup> scan(File root) {
        HashMap<Long, List<File>> byLength = new HashMap<>();
        walk(root, byLength);
        HashMap<String, DuplicateGroup> groups = new HashMap<>();
        for (List<File> sameLength : byLength.values()) {
            // A length held by a single file can't have a copy, so those files are never read.
            if (sameLength.size() < 2) {
                continue;
            }
            HashMap<String, List<File>> byDigest = new HashMap<>();
            for (File f : sameLength) {
                String digest = digest(f);
                // A file whose digest fails is left out of every group.
                if (digest != null) {
                    List<File> list = byDigest.get(digest);
                    if (list == null) {
                        list = new ArrayList<>();
                        byDigest.put(digest, list);
                    }
                    list.add(f);
                }
            }
            for (Map.Entry<String, List<File>> entry : byDigest.entrySet()) {
                if (entry.getValue().size() < 2) {
                    continue;
                }
                DuplicateGroup group = new DuplicateGroup();
                group.key = entry.getKey();
                for (File f : entry.getValue()) {
                    FileItem item = FileItem.fromFile(f);
                    group.files.add(item);
                    // For example, three copies of a 2 MB file give fileCount 3 and totalSize 6
                    // MB.
                    group.totalSize += item.fileLength;
                }
                group.fileCount = group.files.size();
                groups.put(group.key, group);
            }
        }
        return groups;
    }

    private static void walk(File dir, Map<Long, List<File>> byLength) {
        // A null root, a plain file or an unlistable folder gives nothing to walk.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                walk(f, byLength);
            } else if (f.length() > 0) {
                List<File> list = byLength.get(f.length());
                if (list == null) {
                    list = new ArrayList<>();
                    byLength.put(f.length(), list);
                }
                list.add(f);
            }
        }
    }

    /** MD5 of the file's content in hex, or null when it can't be read. */
    public static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                // Each byte becomes two lowercase hex digits, with a negative one such as -1
                // printing as ff, so every key is 32 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
