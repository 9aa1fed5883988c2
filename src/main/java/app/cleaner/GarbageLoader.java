/*
 * Every scan builds its groups the same way. newGroup starts a checked, empty group, and addItem
 * appends a checked item and adds its size to the group total. report then appends the finished
 * group and passes its total and the group to the listener, so listeners see groups in the order
 * they are completed. Every loop polls the CancelCheck and most call waitIfPause first, so a pause
 * blocks the scanning thread itself. otherFiles is the only state kept between calls:
 * scanSystemJunk replaces it and cleanOtherGarbage deletes and empties it, both under the list's
 * own lock.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The junk scan's rules, over the external storage, the installed packages, the running
 * processes and the rules database:
 * <ul>
 * <li>system junk: every .apk file (one TYPE_APK group each), the cache folder
 * Android/data/&lt;package&gt;/cache of each installed app but this one (TYPE_CACHE, one group per
 * app), and .log/.tmp files (one TYPE_OTHER group);</li>
 * <li>residue: Android/data/&lt;package&gt; and Android/obb/&lt;package&gt; of packages that are
 * not installed, and the fpiur folders of such packages (TYPE_REMAIN_DATA, one group per
 * package);</li>
 * <li>ads: folders named like an ad cache (AD_FOLDERS) in the top levels of the storage, and the
 * fpiac folders of each app (TYPE_AD);</li>
 * <li>memory: each running process of another installed app (TYPE_MEMORY, with its pid);</li>
 * <li>the fpic rows in a range, each a folder of an app's cache or ad junk (items, grouped by the
 * caller);</li>
 * <li>below Android O, the apps' own cache sizes from the package manager (CacheScanner).</li>
 * </ul>
 * The storage walks skip the Android folder, which the app-folder rules cover. Each scan reports
 * the sizes it finds through addTotalSize and stops when cancelled.
 */
public class GarbageLoader {
    /**
     * Compared with lower-cased folder names, so every entry must be lower case; a folder named
     * "ADS" matches "ads".
     */
    public static final List<String> AD_FOLDERS = Arrays.asList("ad", "ads", "adcache", "ad_cache", ".adcache",
            "splashad", "splash_ad", "adsdk");
    /**
     * walk is entered with depth 0 up to 8 and recurses only while depth is below 8, so files as
     * deep as nine levels below the root are seen.
     */
    public static final int MAX_DEPTH = 8;
    /**
     * findAdFolders lists level 1 at depth 0 and recurses while depth + 1 is below 3, so folder
     * names are matched at levels 1, 2 and 3 below the root.
     */
    public static final int AD_DEPTH = 3;

    /**
     * Supplies the package manager, the activity manager and this app's own package name, which
     * every scan leaves out.
     */
    public final Context context;
    /** The .log and .tmp files of the last system-junk scan, deleted by cleanOtherGarbage. */
    public final List<File> otherFiles = new ArrayList<>();

    public GarbageLoader(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call, not cached.
     */
    public File getRoot() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Walks the storage once, then builds the groups in a fixed order: one per APK, then one per
     * app cache, then the single group of other files. Each group is reported as soon as it is
     * built.
     */
    public List<JunkGroup> scanSystemJunk(LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        List<JunkGroup> groups = new ArrayList<>();
        List<File> apks = new ArrayList<>();
        List<File> others = new ArrayList<>();
        walk(getRoot(), 0, apks, others, listener, pause, cancel);
        PackageManager pm = context.getPackageManager();
        for (File apk : apks) {
            JunkGroup group = newGroup(CacheType.TYPE_APK, null, apk.getName());
            // Parses the archive file itself, so it works for packages that are not installed. It
            // returns null for a file that does not parse, and the group then keeps the file name
            // as its title and no package name.
            PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
            if (info != null) {
                group.setAppPackageName(info.packageName);
                if (info.applicationInfo != null) {
                    // Pointing both source paths at the file lets getApplicationLabel load the
                    // label from the archive's own resources.
                    info.applicationInfo.sourceDir = apk.getPath();
                    info.applicationInfo.publicSourceDir = apk.getPath();
                    group.setAppGarbageName(pm.getApplicationLabel(info.applicationInfo).toString());
                }
            }
            group.setGarbageCatalog(apk.getPath());
            addItem(group, apk, CacheType.TYPE_APK, apk.getName());
            report(groups, group, listener);
        }
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Checked once per package. Returning here still hands back the groups already
            // reported, but it leaves otherFiles as the previous scan stored it.
            if (cancel.isCancelled()) {
                return groups;
            }
            // This app's own cache folder is never listed.
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            File cache = new File(getRoot(), "Android/data/" + info.packageName + "/cache");
            // A missing or empty cache folder gives 0 from sizeOf, so only a folder holding at
            // least one byte becomes a group.
            if (sizeOf(cache) > 0) {
                JunkGroup group = newGroup(CacheType.TYPE_CACHE, info.packageName, AppContext.getAppName(context, info.packageName));
                addItem(group, cache, CacheType.TYPE_CACHE, group.getAppGarbageName());
                report(groups, group, listener);
            }
        }
        // Replaced under the lock that cleanOtherGarbage holds, so a clean sees either the old
        // list or the whole new one.
        synchronized (otherFiles) {
            otherFiles.clear();
            otherFiles.addAll(others);
        }
        if (!others.isEmpty()) {
            JunkGroup group = newGroup(CacheType.TYPE_OTHER, null, "其他垃圾");
            for (File file : others) {
                addItem(group, file, CacheType.TYPE_OTHER, file.getName());
            }
            report(groups, group, listener);
        }
        return groups;
    }

    /**
     * Collects folders per package first, keyed in the order packages are found, then builds one
     * group per package. A package found both under Android/data or Android/obb and through a rule
     * gets all its folders in one group, titled with the rule's app name when that is not empty.
     */
    public List<JunkGroup> scanResidue(LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        Map<String, List<File>> folders = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (String base : new String[]{"Android/data", "Android/obb"}) {
            // listFiles returns null when the folder is missing or cannot be read; that base is
            // then skipped.
            File[] dirs = new File(getRoot(), base).listFiles(File::isDirectory);
            if (dirs == null) {
                continue;
            }
            for (File dir : dirs) {
                pause.waitIfPause();
                if (cancel.isCancelled()) {
                    // Unlike the other scans, a cancel here returns an empty list, not the folders
                    // found so far.
                    return new ArrayList<>();
                }
                // The folder name is taken as the package name.
                if (isLeftBehind(dir.getName())) {
                    addFolder(folders, dir.getName(), dir);
                }
            }
        }
        for (RootPathRecord rule : ScanResultStore.getResidueStore().queryAll()) {
            // An empty or null package name is skipped before isLeftBehind, which calls equals on
            // its argument.
            if (!TextUtils.isEmpty(rule.getPackageName()) && isLeftBehind(rule.getPackageName())) {
                File dir = resolve(null, rule.getRootPath());
                // Only rule folders that exist are kept; a rule for a removed package whose folder
                // is already gone adds nothing.
                if (dir != null && dir.exists()) {
                    addFolder(folders, rule.getPackageName(), dir);
                    // Each matching rule overwrites the name, so the last rule of a package
                    // decides the title; an empty name falls back to the package name below.
                    names.put(rule.getPackageName(), rule.getAppName());
                }
            }
        }
        List<JunkGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<File>> entry : folders.entrySet()) {
            String name = names.get(entry.getKey());
            JunkGroup group = newGroup(CacheType.TYPE_REMAIN_DATA, entry.getKey(), TextUtils.isEmpty(name) ? entry.getKey() : name);
            for (File dir : entry.getValue()) {
                addItem(group, dir, CacheType.TYPE_REMAIN_DATA, dir.getName());
            }
            // Every list has at least one folder, because addFolder adds to a list in the same
            // call that creates it.
            listener.showStatus(entry.getValue().get(0).getPath());
            report(groups, group, listener);
        }
        return groups;
    }

    /**
     * Storage ad folders become one group each and are reported straight away. Rule folders are
     * gathered into one group per package and reported only after all rules are read, so a cancel
     * during the rules returns none of those app groups.
     */
    public List<JunkGroup> scanAd(LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        List<JunkGroup> groups = new ArrayList<>();
        List<File> adFolders = new ArrayList<>();
        findAdFolders(getRoot(), 0, adFolders, pause, cancel);
        for (File dir : adFolders) {
            JunkGroup group = newGroup(CacheType.TYPE_AD, null, dir.getName());
            addItem(group, dir, CacheType.TYPE_AD, dir.getName());
            report(groups, group, listener);
        }
        Map<String, JunkGroup> byApp = new LinkedHashMap<>();
        for (AppFileRecord rule : ScanResultStore.getAdStore().queryAll()) {
            if (cancel.isCancelled()) {
                return groups;
            }
            File dir = resolve(null, rule.getFilePath());
            // A rule is skipped when its path is empty, its folder is missing or empty, or it has
            // no package name; rule paths are resolved with no root path.
            if (dir == null || sizeOf(dir) <= 0 || TextUtils.isEmpty(rule.getPackageName())) {
                continue;
            }
            JunkGroup group = byApp.get(rule.getPackageName());
            if (group == null) {
                group = newGroup(CacheType.TYPE_AD, rule.getPackageName(), rule.getAppName() + "的广告");
                byApp.put(rule.getPackageName(), group);
            }
            addItem(group, dir, CacheType.TYPE_AD, dir.getName());
        }
        for (JunkGroup group : byApp.values()) {
            report(groups, group, listener);
        }
        return groups;
    }

    /**
     * Fetches the memory of all running processes in one call, then reports one group per process
     * that belongs to another installed app. Each group has a single item carrying the process's
     * total PSS.
     */
    public List<JunkGroup> scanMemory(LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        List<JunkGroup> groups = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return groups;
        }
        // The pids keep the order of processes, so memory[i] lines up with processes.get(i).
        int[] pids = new int[processes.size()];
        for (int i = 0; i < pids.length; i++) {
            pids[i] = processes.get(i).pid;
        }
        Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(pids);
        for (int i = 0; i < pids.length; i++) {
            pause.waitIfPause();
            if (cancel.isCancelled()) {
                return groups;
            }
            ActivityManager.RunningAppProcessInfo process = processes.get(i);
            // The process's first package stands for it; with no package list, the process name is
            // tried as a package name.
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            if (packageName == null || packageName.equals(context.getPackageName()) || !AppContext.isAppInstalled(context, packageName)) {
                continue;
            }
            JunkGroup group = newGroup(CacheType.TYPE_MEMORY, packageName, AppContext.getAppName(context, packageName));
            group.setPid(process.pid);
            JunkItem item = newItem(CacheType.TYPE_MEMORY, group.getAppGarbageName(), null);
            item.setPackageName(packageName);
            // getTotalPss is in kilobytes, and the long multiply gives bytes without int overflow:
            // 2048 kB becomes 2,097,152. A missing entry counts as 0.
            item.setGarbageSize(memory != null && i < memory.length && memory[i] != null ? memory[i].getTotalPss() * 1024L : 0L);
            group.addSecondGabage(item);
            // Set rather than added to, since this item is the group's only one.
            group.setTotalSize(item.getGarbageSize());
            report(groups, group, listener);
        }
        return groups;
    }

    /** The apps' cache sizes as the package manager keeps them; the caller runs this below O only. */
    public List<JunkItem> scanSystemCache(LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        // A static field, so each call replaces the listener an earlier call set; the scanner's
        // sizes go straight to addTotalSize.
        CacheScanner.scanListener = listener::addTotalSize;
        return new CacheScanner(context).scan(cancel);
    }

    /** Looks up the fpic rows from..to-1: each existing, non-empty folder becomes a checked item. */
    public List<JunkItem> scanPackageRange(List<GarbageFile> rules, int from, int to, LoadListener listener,
                                           ScanProgressListener progress, PauseCheck pause, CancelCheck cancel) {
        List<JunkItem> items = new ArrayList<>();
        // Stops at to or at the list's end, whichever comes first: from 3 to 10 over 5 rules reads
        // rules 3 and 4 only.
        for (int i = from; i < to && i < rules.size(); i++) {
            pause.waitIfPause();
            if (cancel.isCancelled()) {
                return items;
            }
            GarbageFile rule = rules.get(i);
            // root_path, itself placed under the storage root unless absolute, is the base for
            // file_path. An empty file_path gives null, which sizeOf counts as 0, so the rule is
            // skipped.
            File dir = resolve(rule.getRootPath(), rule.getFilePath());
            long size = sizeOf(dir);
            if (size <= 0) {
                continue;
            }
            // A rule without a type is counted as app cache.
            String type = TextUtils.isEmpty(rule.getGarbageType()) ? CacheType.TYPE_CACHE.getStringValue() : rule.getGarbageType();
            JunkItem item = new JunkItem();
            item.setGarbagetype(type);
            item.setPackageName(TextUtils.isEmpty(rule.getPackageName()) ? "unknow" : rule.getPackageName());
            item.setAppGarbageName(rule.getAppName());
            item.setGarbageName(TextUtils.isEmpty(rule.getGarbageName()) ? dir.getName() : rule.getGarbageName());
            item.setFilecatalog(dir.getPath());
            item.setGarbageSize(size);
            item.setChecked(true);
            items.add(item);
            listener.showStatus(dir.getPath());
            // Each item's size is added on its own here, whereas the group scans add a whole
            // group's total through report.
            listener.addTotalSize(size);
            progress.notifySubItem(item);
        }
        return items;
    }

    /** Deletes the .log and .tmp files the last system-junk scan found. */
    public void cleanOtherGarbage() {
        // The list is emptied after the loop whatever each delete did, so a second call deletes
        // nothing until the next system-junk scan.
        synchronized (otherFiles) {
            for (File file : otherFiles) {
                ImageLoader3.delete(file);
            }
            otherFiles.clear();
        }
    }

    /**
     * True for any package but this app that AppContext reports as not installed; packageName must
     * not be null.
     */
    public boolean isLeftBehind(String packageName) {
        return !packageName.equals(context.getPackageName()) && !AppContext.isAppInstalled(context, packageName);
    }

    /**
     * Depth-first over the storage, sorting files by lower-cased suffix, so "A.APK" counts as an
     * APK. Cancelling returns from the current level; the levels above then see the same cancel
     * and stop too.
     */
    public void walk(File dir, int depth, List<File> apks, List<File> others, LoadListener listener, PauseCheck pause, CancelCheck cancel) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Only the root and its direct subfolders are shown as status.
        if (depth <= 1) {
            listener.showStatus(dir.getPath());
        }
        for (File file : files) {
            pause.waitIfPause();
            if (cancel.isCancelled()) {
                return;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                // The top-level Android folder is skipped in any letter case, since the name was
                // lower-cased; at depth 8 directories are no longer entered.
                if (depth < MAX_DEPTH && !(depth == 0 && name.equals("android"))) {
                    walk(file, depth + 1, apks, others, listener, pause, cancel);
                }
            } else if (name.endsWith(".apk")) {
                apks.add(file);
            } else if (name.endsWith(".log") || name.endsWith(".tmp")) {
                others.add(file);
            }
        }
    }

    /**
     * A folder whose name matches is never searched further, whether or not it is kept; an empty
     * matching folder is simply dropped.
     */
    public void findAdFolders(File dir, int depth, List<File> found, PauseCheck pause, CancelCheck cancel) {
        File[] dirs = dir.listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        for (File sub : dirs) {
            pause.waitIfPause();
            if (cancel.isCancelled()) {
                return;
            }
            String name = sub.getName().toLowerCase(Locale.ROOT);
            if (AD_FOLDERS.contains(name)) {
                if (sizeOf(sub) > 0) {
                    found.add(sub);
                }
            } else if (depth + 1 < AD_DEPTH && !(depth == 0 && name.equals("android"))) {
                findAdFolders(sub, depth + 1, found, pause, cancel);
            }
        }
    }

    /** A rule's folder: an absolute path as is, otherwise below the storage root (and rootPath). */
    public File resolve(String rootPath, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith(File.separator)) {
            return new File(path);
        }
        File base = TextUtils.isEmpty(rootPath) ? getRoot() : resolve(null, rootPath);
        return new File(base, path);
    }

    /**
     * Adds up file lengths recursively. A null or missing file gives 0, and a directory that
     * cannot be listed counts as 0 because listFiles returns null.
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static JunkGroup newGroup(CacheType type, String packageName, String name) {
        JunkGroup group = new JunkGroup();
        group.setGarbagetype(type);
        group.setsGarbageType(type.getStringValue());
        group.setAppPackageName(packageName);
        group.setAppGarbageName(name);
        group.setAllchecked(true);
        return group;
    }

    /**
     * Without a file the item has no path and its size is left as constructed; scanMemory sets the
     * size afterwards.
     */
    public static JunkItem newItem(CacheType type, String name, File file) {
        JunkItem item = new JunkItem();
        item.setGarbagetype(type.getStringValue());
        item.setGarbageName(name);
        item.setChecked(true);
        if (file != null) {
            item.setFilecatalog(file.getPath());
            item.setGarbageSize(sizeOf(file));
        }
        return item;
    }

    /** Adds the file or folder as a checked item of the group and counts its size in the group. */
    public static void addItem(JunkGroup group, File file, CacheType type, String name) {
        // The item takes its package and app name from the group, so these must be set on the
        // group before items are added.
        JunkItem item = newItem(type, name, file);
        item.setPackageName(group.getAppPackageName());
        item.setAppGarbageName(group.getAppGarbageName());
        group.addSecondGabage(item);
        group.setTotalSize(group.getTotalSize() + item.getGarbageSize());
    }

    /**
     * Keeps first-seen order per package. A folder already listed is not added again, by File
     * equality, which compares path strings, so the same folder reached through two different path
     * spellings appears twice.
     */
    public static void addFolder(Map<String, List<File>> folders, String packageName, File dir) {
        List<File> list = folders.get(packageName);
        if (list == null) {
            list = new ArrayList<>();
            folders.put(packageName, list);
        }
        if (!list.contains(dir)) {
            list.add(dir);
        }
    }

    /**
     * Callers add all items before reporting, since the group's whole total is passed to
     * addTotalSize once, here.
     */
    public static void report(List<JunkGroup> groups, JunkGroup group, LoadListener listener) {
        groups.add(group);
        listener.addTotalSize(group.getTotalSize());
        listener.notifyItem(group);
    }

    /** What a scan tells its owner: sizes found, progress and status text. */
    public interface LoadListener extends ScanProgressListener {
        /**
         * Receives each reported group's total, and each item's size in scanPackageRange.
         */
        void addTotalSize(long size);

        void onSize(long size);

        void onProgress(int progress);

        void onFinish();

        void onStatus(String status);

        /**
         * Receives the path currently being scanned.
         */
        void showStatus(String status);
    }

    /** Blocks while the scan is paused. */
    public interface PauseCheck {
        void waitIfPause();
    }

    /**
     * Polled between items; a true answer makes a scan return what it has so far, except
     * scanResidue, which returns an empty list.
     */
    public interface CancelCheck {
        boolean isCancelled();
    }
}
