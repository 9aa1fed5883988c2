/*
 * Singleton holding cleanup scan data: the system file count, a list of ScanItem2 entries with
 * resolved paths, an item count, the scan results, a map from type key to path lists, and the scan
 * time. performFullScan runs the whole sequence on the ImageLoader executor and posts an integer
 * state on the LiveEventBus channel KEY_PHONE_STATE after each step; the refresh methods rerun
 * single steps. Listeners write results and the scan time through the static accessors while
 * holding the lock object. Getters return copies of the lists and the map.
 */
package app.cleaner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubbishManager {

    public static final String KEY_PHONE_STATE = "key_phone_state";

    public static RubbishManager INSTANCE = new RubbishManager(); // 单例
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4; // 扫描完成
    public static final int STATE_5 = 5; // 未检测到垃圾
    public static final int STATE_6 = 6;

    public long scanTime;
    public int systemCount;
    /**
     * Null until performFullScan or refreshRubbishTypes assigns it, so resolvePaths and
     * getRubbishTypes need one of them to have run first.
     */
    public List<ScanItem2> rubbishTypes; // 垃圾种类列表
    public int itemCount;
    /**
     * Filled only by fillFilesByType, which puts the same ten keys each time and so replaces
     * earlier lists.
     */
    public Map<String, List<String>> filesByType = new HashMap(); // key为类型、val路径列表

    public static final String TYPE_RUBBISH = "rubbish_type_rubbish"; // key：普通垃圾类型
    public static final String TYPE_WECHAT_ICON = "rubbish_type_wechat_icon"; // 微信头像

    public static final String TYPE_CHAT_VIDEO = "rubbish_type_chat_video"; // 微信聊天视频
    public static final String TYPE_CAPTURE_VIDEO = "rubbish_type_capture_video"; // 录屏
    public static final String TYPE_SAVED_VIDEO = "rubbish_type_saved_video"; // 保存的视频

    public static final String TYPE_CHAT_IMAGE = "rubbish_type_chat_image"; // 微信聊天图片
    public static final String TYPE_CAPTURE_IMAGE = "rubbish_type_capture_image"; // 截屏
    public static final String TYPE_SAVED_IMAGE = "rubbish_type_saved_image"; // 保存的图片

    public static final String TYPE_VOICE = "rubbish_type_voice"; // 微信聊天语音
    public static final String TYPE_RECEIVED_FILE = "rubbish_type_received_file"; // 收到的文件

    /**
     * Written by the scan listeners while holding lock; volatile, so a read outside the lock sees
     * the latest write.
     */
    public volatile int resultCount = 0;
    /**
     * Guarded by lock: listeners clear and refill it inside synchronized(lock), and getResults
     * copies it inside the same lock.
     */
    public List<FileItem> results = new ArrayList(); // 存储结过
    public final Object lock = new Object();

    public static Object getLockOf(RubbishManager manager) {
        return manager.lock;
    }

    /**
     * Returns the live list, not a copy; the listeners hold getLockOf(manager) while they change
     * it.
     */
    public static List getResultsOf(RubbishManager manager) {
        return manager.results;
    }

    public static RubbishManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces each item's path in place with the result of AppContext.resolvePath; it runs on the
     * executor thread that assigned rubbishTypes.
     */
    private void resolvePaths() {
        for (ScanItem2 item : rubbishTypes) {
            String path = item.getPath();
            path = AppContext.resolvePath(AppContext.getContext(), path);
            item.setPath(path);
        }
    }

    private void fillFilesByType() {// 填充分类
        filesByType.put(TYPE_RUBBISH, RubbishCatalog.getRubbishPaths());
        filesByType.put(TYPE_WECHAT_ICON, RubbishCatalog.getWechatIconPaths());
        filesByType.put(TYPE_CHAT_VIDEO, RubbishCatalog.getChatVideoPaths());
        filesByType.put(TYPE_CAPTURE_VIDEO, RubbishCatalog.getCaptureVideoPaths());
        filesByType.put(TYPE_SAVED_VIDEO, RubbishCatalog.getSavedVideoPaths());
        filesByType.put(TYPE_CHAT_IMAGE, RubbishCatalog.getChatImagePaths());
        filesByType.put(TYPE_CAPTURE_IMAGE, RubbishCatalog.getCaptureImagePaths());
        filesByType.put(TYPE_SAVED_IMAGE, RubbishCatalog.getSavedImagePaths());
        filesByType.put(TYPE_RECEIVED_FILE, RubbishCatalog.getReceivedFilePaths());
        filesByType.put(TYPE_VOICE, RubbishCatalog.getVoicePaths());
    }
    
    public int getSystemCount() {
        return systemCount;
    }
    
    /**
     * Shallow copy: the list is new, but the ScanItem2 objects are shared.
     */
    public List<ScanItem2> getRubbishTypes() {
        return new ArrayList(rubbishTypes);
    }
    
    public synchronized int getResultCount() {
        return resultCount;
    }
    
    /**
     * The copy is made while holding lock, so a listener's clear and addAll are never seen half
     * done.
     */
    public synchronized List<FileItem> getResults() {
        synchronized (lock) {
            return new ArrayList(results);
        }
    }
    
    public int getItemCount() {
        return itemCount;
    }
    
    public Map<String, List<String>> getFilesByType() {
        return new HashMap(filesByType);
    }
    
    /**
     * Only starts the BackgroundTask through ScanStarter, whose listener records scanTime; it
     * gathers no counts, paths or results.
     */
    public void startScan() {
        ImageLoader.getInstance().execute(new ScanStarter(this));
    }
    
    // runs every step in the background, posting each stage's state on KEY_PHONE_STATE
    public void performFullScan() {
        // The steps run one after another on one executor thread and post states 0, 6, 1, 2, then
        // 5 or 3; PhoneStateListener posts 4 after the scanner delivers results. resolvePaths must
        // come after the rubbishTypes assignment, because it rewrites that list.
        ImageLoader.getInstance().execute(() -> {
            systemCount = AppContext.getSystemFileCount();
            LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(0);
            rubbishTypes = BatteryLevelProvider.scanRubbishItems();
            LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(6);
            resolvePaths();
            LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(1);
            itemCount = BatteryLevelProvider.countItems();
            LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(2);
            List<String> rubbishPaths = RubbishCatalog.getRubbishPaths();
            List<String> wechatIcons = RubbishCatalog.getWechatIconPaths();
            // State 5 is posted only when both the general rubbish list and the WeChat icon list
            // are empty; the other types' paths do not affect the choice.
            if (rubbishPaths.size() == 0 && wechatIcons.size() == 0) {
                LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(5);
            } else {
                LiveEventBus.get(KEY_PHONE_STATE, Integer.class).post(3);
            }
            // Results reach this manager through PhoneStateListener, which stores them while
            // holding lock.
            RubbishScanner scanner = new RubbishScanner(new PhoneStateListener(this));
            scanner.scan();
            fillFilesByType();
            // The FileScanner is built and started on the main thread through the main handler;
            // its callback ignores the result.
            AppContext.getMainHandler().post(() -> {
                FileScanner fileScanner = new FileScanner(result -> {
                });
                fileScanner.start();
            });
            // The task's ScanCompleteListener unregisters itself when the task completes and
            // writes the duration into scanTime.
            BackgroundTask bgTask = ServiceLocator.get(BackgroundTask.class);
            bgTask.setCallback(new ScanCompleteListener(this, bgTask));
            bgTask.start();
        });
    }
    
    public void refreshRubbishTypes() {
        ImageLoader.getInstance().execute(() -> {
            rubbishTypes = BatteryLevelProvider.scanRubbishItems();
            resolvePaths();
        });
    }

    public void refreshSystemCount() {
        ImageLoader.getInstance().execute(() -> systemCount = AppContext.getSystemFileCount());
    }

    public void refreshResults() {
        ImageLoader.getInstance().execute(() -> {
            // Stores results the same way as the full scan, but RubbishResultListener posts no
            // state.
            RubbishScanner scanner = new RubbishScanner(new RubbishResultListener(this));
            scanner.scan();
        });
    }

    public void refreshItemCount() {
        ImageLoader.getInstance().execute(() -> itemCount = BatteryLevelProvider.countItems());
    }

    public synchronized long getScanTime() {
        return scanTime;
    }

    public void resetScanTime() {
        scanTime = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }

    /**
     * Returns the value it stored and takes no lock itself; the listeners wrap these calls in
     * synchronized(getLockOf(manager)).
     */
    public static long setScanTime(RubbishManager manager, long time) {
        manager.scanTime = time;
        return time;
    }

    public static int setResultCount(RubbishManager manager, int count) {
        manager.resultCount = count;
        return count;
    }
}
