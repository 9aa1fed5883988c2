/*
 * Builds lists of folders for the app named by PACKAGE and turns each list into file paths. roots,
 * accounts and savedDirs, with the helpers accountDirs and rootDirs, name the candidate folders
 * whether or not they exist. collect walks each folder recursively and keeps the files that
 * matches accepts, optionally reporting each file to a FoundListener. sizeOf and delete work on
 * the returned paths. Nothing is cached: every list method reads the disk again.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The WeChat files on external storage, by kind, as lists of paths: the chat images, videos and voice
 * notes of each account folder, the pictures and videos taken with its camera or saved from chats, the
 * received files, its junk (logs, crash reports, temporary files, its cache) and its mini-program cache.
 * WeChat keeps its folder "MicroMsg" at the storage root (older versions) or in its app folder, with one
 * folder per account named by 32 hex digits.
 */
public final class RubbishCatalog {

    /** Gets each junk or cache file as it is found. */
    public interface FoundListener {
        void onFound(File file);
    }

    /**
     * Only used to build the app's folder paths under Android/data.
     */
    public static final String PACKAGE = "com.tencent.mm";
    /** Name prefix of the pictures and videos taken with WeChat's camera; the saved ones have others. */
    public static final String CAMERA_PREFIX = "wx_camera_";
    /** Folders of a MicroMsg folder that hold junk: logs, crash reports, update checks, web view temporaries. */
    public static final String[] RUBBISH_DIRS = {"xlog", "crash", "CheckResUpdate", "wvtemp"};
    /** Folders of a MicroMsg folder that hold the mini programs' icons and cached data. */
    public static final String[] MINI_PROGRAM_DIRS = {"wxacache", "wxafiles", "wxanewfiles"};
    /**
     * All lowercase, because matches lowercases the name before comparing; for example IMG_1.JPG
     * still matches.
     */
    public static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    public static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov"};

    private RubbishCatalog() {
    }

    public static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** The MicroMsg folders: the one at the storage root and the one in WeChat's app folder. */
    public static List<File> roots() {
        List<File> roots = new ArrayList<>();
        // Both folders are listed whether or not they exist; a missing one gives null from
        // listFiles and is skipped.
        roots.add(new File(storage(), "tencent/MicroMsg"));
        roots.add(new File(storage(), "Android/data/" + PACKAGE + "/MicroMsg"));
        return roots;
    }

    /** The account folders of every MicroMsg folder. */
    public static List<File> accounts() {
        List<File> accounts = new ArrayList<>();
        for (File root : roots()) {
            File[] children = root.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // String.matches tests the whole name, so only names of exactly 32 hex digits
                // pass; a 33-character name, or one with other letters, is skipped.
                if (child.isDirectory() && child.getName().matches("[0-9a-fA-F]{32}")) {
                    accounts.add(child);
                }
            }
        }
        return accounts;
    }

    /** The folders the pictures and videos saved from WeChat or taken with its camera go to. */
    public static List<File> savedDirs() {
        List<File> dirs = new ArrayList<>();
        for (File root : roots()) {
            dirs.add(new File(root, "WeiXin"));
        }
        // One folder per root plus these two gives four folders to scan.
        dirs.add(new File(storage(), "Pictures/WeiXin"));
        dirs.add(new File(storage(), "DCIM/WeiXin"));
        return dirs;
    }

    public static List<String> chatImage() {
        // No suffix or camera filter: every file under each account's image2 folder is kept.
        return collect(accountDirs("image2"), null, null, null);
    }

    /** The chat videos; their ".jpg" thumbnails beside them are left out. */
    public static List<String> chatVideo() {
        return collect(accountDirs("video"), VIDEO_SUFFIXES, null, null);
    }

    public static List<String> voice2() {
        return collect(accountDirs("voice2"), null, null, null);
    }

    public static List<String> captureImage() {
        // captureImage and savedImage scan the same folders with the same suffixes and split only
        // on the camera prefix. Each image therefore lands in exactly one of them, e.g.
        // wx_camera_1.jpg here and photo.jpg in savedImage.
        return collect(savedDirs(), IMAGE_SUFFIXES, Boolean.TRUE, null);
    }

    public static List<String> savedImage() {
        return collect(savedDirs(), IMAGE_SUFFIXES, Boolean.FALSE, null);
    }

    public static List<String> captureVideo() {
        return collect(savedDirs(), VIDEO_SUFFIXES, Boolean.TRUE, null);
    }

    public static List<String> savedVideo() {
        return collect(savedDirs(), VIDEO_SUFFIXES, Boolean.FALSE, null);
    }

    /** The files received in chats: the MicroMsg download folders and WeChat's folder under Download. */
    public static List<String> receiveFiles() {
        List<File> dirs = rootDirs("Download");
        // rootDirs returns a fresh ArrayList, so this third folder can be appended.
        dirs.add(new File(storage(), "Download/WeiXin"));
        return collect(dirs, null, null, null);
    }

    /** WeChat's junk: logs, crash reports, temporaries and its cache folder; each file also goes to the listener. */
    public static List<String> rubbish(FoundListener listener) {
        // Two roots times four names give eight folders; with the cache folder, nine.
        List<File> dirs = rootDirs(RUBBISH_DIRS);
        dirs.add(new File(storage(), "Android/data/" + PACKAGE + "/cache"));
        return collect(dirs, null, null, listener);
    }

    /** The mini programs' icons and cached data; each file also goes to the listener. */
    public static List<String> cache(FoundListener listener) {
        // Six folders from the two roots, plus one appbrand folder per account.
        List<File> dirs = rootDirs(MINI_PROGRAM_DIRS);
        dirs.addAll(accountDirs("appbrand"));
        return collect(dirs, null, null, listener);
    }

    /** The total length of the files; a missing list or file counts 0. */
    public static long sizeOf(List<String> paths) {
        long size = 0;
        if (paths != null) {
            for (String path : paths) {
                size += new File(path).length();
            }
        }
        return size;
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean delete(String path) {
        // A null path gives false without touching the disk.
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // A plain file lists as null, so it is deleted directly; a folder's contents go first, so
        // the folder is empty when its own delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's failure is not reported on its own; it shows only as the folder's
                // delete returning false.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The get methods from here down are plain aliases; each call walks the folders again.
     */
    public static List<String> getChatImagePaths() {
        return chatImage();
    }

    public static List<String> getCaptureImagePaths() {
        return captureImage();
    }

    public static List<String> getSavedImagePaths() {
        return savedImage();
    }

    public static List<String> getChatVideoPaths() {
        return chatVideo();
    }

    public static List<String> getCaptureVideoPaths() {
        return captureVideo();
    }

    public static List<String> getCaptureVideos() {
        return captureVideo();
    }

    public static List<String> getSavedVideoPaths() {
        return savedVideo();
    }

    public static List<String> getSavedVideos() {
        return savedVideo();
    }

    public static List<String> getReceivedFilePaths() {
        return receiveFiles();
    }

    public static List<String> getFilePaths() {
        return receiveFiles();
    }

    public static List<String> getVoicePaths() {
        return voice2();
    }

    public static List<String> getVoiceFiles() {
        return voice2();
    }

    public static List<String> getRubbishPaths() {
        // Without a listener the list is still built, but no single file is reported.
        return rubbish(null);
    }

    public static List<String> getWechatIconPaths() {
        // Despite the name this is the whole cache list: every file of the mini-program folders
        // and of the accounts' appbrand folders.
        return cache(null);
    }

    private static List<File> accountDirs(String name) {
        List<File> dirs = new ArrayList<>();
        for (File account : accounts()) {
            // Built whether or not the subfolder exists; walk gets null from listFiles for a
            // missing one and adds nothing.
            dirs.add(new File(account, name));
        }
        return dirs;
    }

    private static List<File> rootDirs(String... names) {
        List<File> dirs = new ArrayList<>();
        for (File root : roots()) {
            // Root-major order: names a and b give root1/a, root1/b, root2/a, root2/b.
            for (String name : names) {
                dirs.add(new File(root, name));
            }
        }
        return dirs;
    }

    /**
     * The files under the folders, sub folders included, leaving out ".nomedia" markers. With suffixes,
     * only names ending in one of them; with camera TRUE only the names WeChat's camera gives, with FALSE
     * only the others.
     */
    private static List<String> collect(List<File> dirs, String[] suffixes, Boolean camera, FoundListener listener) {
        List<String> paths = new ArrayList<>();
        for (File dir : dirs) {
            walk(dir, suffixes, camera, listener, paths);
        }
        return paths;
    }

    private static void walk(File dir, String[] suffixes, Boolean camera, FoundListener listener, List<String> paths) {
        // A missing or unreadable folder, or a plain file, lists as null and contributes nothing.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders are descended into but never added themselves; only files reach the list
                // and the listener.
                walk(child, suffixes, camera, listener, paths);
            } else if (matches(child.getName(), suffixes, camera)) {
                paths.add(child.getPath());
                if (listener != null) {
                    listener.onFound(child);
                }
            }
        }
    }

    private static boolean matches(String name, String[] suffixes, Boolean camera) {
        if (name.equals(".nomedia")) {
            return false;
        }
        // camera is unboxed here, so values are compared. null skips the test, TRUE keeps only
        // names with the prefix, and FALSE keeps only the rest; with FALSE, wx_camera_1.mp4 is
        // rejected.
        if (camera != null && camera != name.startsWith(CAMERA_PREFIX)) {
            return false;
        }
        if (suffixes == null) {
            return true;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, such as the
        // Turkish rules for I.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
