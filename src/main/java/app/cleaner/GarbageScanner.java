/*
 * Runs a junk scan on a thread pool, collects the results on one handler thread, and later deletes
 * what the user left checked. startScan resets state and submits scans for system junk, residue,
 * memory, system app cache and ads, and splits the stored package list into four range scans; each
 * task reports to WorkHandler with a fixed message code. WorkHandler sets a per-source done flag
 * and calls combineLists, which goes ahead only once all six flags are set; the four range results
 * first pass through mergeScanResults to be grouped by app. combineLists fills garbageList, builds
 * type names and category summaries, and posts onScanFinished to the main thread. pause, resume
 * and cancel share one lock and condition, and the scan calls receive waitIfPause and isCancelled
 * as callbacks.
 */
package app.cleaner;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 类描述: 垃圾扫描
 */
public class GarbageScanner implements ScanControl, GarbageLoader.LoadListener, ScanProgressListener {
    /**
     * The loader that does the scanning, and in clean also the cleanup of TYPE_OTHER groups; one
     * instance is shared by every scan task below, and those tasks run concurrently.
     */
    public GarbageLoader scanner = new GarbageLoader(AppContext.getContext());
    /**
     * Groups from the system junk scan; startScan clears it, so the emptiness check in the worker
     * task lets that scan run on each new start.
     */
    public List<JunkGroup> sysJunkList;

    /**
     * Starts as a no-op callback so the posts in addTotalSize and showStatus have a target before
     * setCallback is called; combineLists still checks it for null because setCallback accepts any
     * value.
     */
    public ScanCallback callback = new NoopScanCallback();
    /**
     * Running sum of the sizes reported through addTotalSize; startScan leaves it as it is, so
     * only resetTotalSize zeroes it between scans. Its value at the end is what onScanFinished
     * receives.
     */
    public long totalSize;
    /**
     * Handler on handlerThread; every scan task reports here, so the flag updates and merges in
     * WorkHandler run one at a time on that thread. Both are created on the first startScan and
     * reused after that.
     */
    public Handler workHandler;
    public HandlerThread handlerThread;

    /**
     * Guards isPaused, isScanning and isCancelled in startScan, pause, resume and cancel;
     * pauseCondition belongs to this lock and is what waitIfPause waits on.
     */
    public ReentrantLock lock = new ReentrantLock();
    public boolean isPaused;
    public boolean isScanning;
    public boolean isCancelled;
    /**
     * Main-thread handler through which postToMain sends every callback to the UI side.
     */
    public Handler mainHandler = AppContext.getMainHandler();
    public Condition pauseCondition = lock.newCondition();
    /**
     * Receives the per-item progress forwarded by notifyItem and notifySubItem; it does nothing
     * until setListener replaces it.
     */
    public ScanProgressListener listener = new NoopProgressListener();

    /**
     * Each ...Scanned flag marks one source as done, and combineLists waits for all six:
     * systemCacheScanned (message 0), residueScanned (1), memoryScanned (2), appCacheScanned (3),
     * adScanned (9) and apkScanned (message 8, or the end of mergeScanResults).
     */
    public boolean adScanned;
    public List<JunkGroup> adList;
    public List<JunkGroup> residueList;
    public boolean systemCacheScanned;
    public boolean memoryScanned;
    public List<JunkGroup> memoryList;
    public boolean appCacheScanned;
    public List<JunkItem> systemCacheList;

    /**
     * Display names of every type present in garbageList, built by combineLists; selectedTypeNames
     * holds only the types of groups whose isAllchecked is true, built by buildCategories.
     */
    public ArrayList<String> checkedTypeNames;
    public ArrayList<String> selectedTypeNames;
    public boolean apkScanned;
    /**
     * One flag per package-range task: message 4 sets adFlag, 5 apkFlag, 6 memoryFlag and 7
     * residueFlag. mergeScanResults does its work only when all four are true and clears them
     * first.
     */
    public boolean adFlag = false;
    public boolean apkFlag = false;
    public boolean memoryFlag = false;
    public boolean residueFlag = false;
    // 垃圾扫锚出的安装包文件列表
    public List<GarbageFile> packageList;

    /**
     * App records from the app info store; mergeScanResults matches the scanned package items to
     * these by package name.
     */
    public List<ItemEntity> appInfoList;
    /**
     * Items from all four range scans, appended in WorkHandler as each range finishes;
     * mergeScanResults removes each item it assigns to an app and moves the rest into the
     * catch-all ad group.
     */
    public List<JunkItem> apkSubList;
    /**
     * Groups produced by mergeScanResults, plus the ad groups and the system-cache group that
     * combineLists adds; combineLists copies it into garbageList first.
     */
    public List<JunkGroup> mergedList;

    /**
     * Final result of a scan: mergedList, sysJunkList, residueList and memoryList appended in that
     * order. clean walks it, and the type names and categories are derived from it.
     */
    public List<JunkGroup> garbageList;
    /**
     * Per-type summaries rebuilt in place by buildCategories; the field is final, so anyone
     * holding this list sees each rebuild.
     */
    public final ArrayList<CategorySummary> categories = new ArrayList();
    /**
     * Returns at once when a scan is already running; otherwise it clears the run state under the
     * lock, resets the per-source flags and result lists, and hands all scanning to other threads,
     * so it returns before any scan has run.
     */
    @Override
    public void startScan() {
        try {
            lock.lock();
            if (isScanning) {
                return;
            }
            isScanning = true;
            isPaused = false;
            isCancelled = false;
        } finally {
            lock.unlock();
        }

        // Reset so that combineLists waits again for all six sources of this run.
        residueScanned = false;
        adScanned = false;
        systemCacheScanned = false;
        apkScanned = false;
        memoryScanned = false;
        appCacheScanned = false;

        adFlag = false; apkFlag = false;
        memoryFlag = false; residueFlag = false;
        // Each list is created once and cleared on later starts, so every source begins this run
        // empty.
        if (garbageList == null) {
            garbageList = new ArrayList<>();
        } else {
            garbageList.clear();
        }


        if (apkSubList == null) {
            apkSubList = new ArrayList<>();
        }else{
            apkSubList.clear();
        }

        if (adList == null) {
            adList = new ArrayList<>();
        }else{
            adList.clear();
        }

        if(residueList == null) {
            residueList = new ArrayList<>();
        }else{
            residueList.clear();
        }

        if(sysJunkList == null) {
            sysJunkList = new ArrayList<>();
        }else{
            sysJunkList.clear();
        }

        if(memoryList == null) {
            memoryList = new ArrayList<>();
        }else{
            memoryList.clear();
        }

        if(systemCacheList == null) {
            systemCacheList = new ArrayList<>();
        }else{
            systemCacheList.clear();
        }

        if(mergedList == null) {
            mergedList = new ArrayList<>();
        }else{
            mergedList.clear();
        }


        // start worker thread
        if (handlerThread == null) {
            // The thread is started once and kept for later scans; its looper backs workHandler,
            // so the handler can only be created after start.
            handlerThread = new HandlerThread("handler_thread");
            handlerThread.start();
        }

        if (workHandler == null) {
            workHandler = new WorkHandler(handlerThread.getLooper());
        }
        // 缓存,系统垃圾,应用缓存垃圾,广告
        ImageLoader.getInstance().execute(() -> {
            // All of this runs inside one outer task on the ImageLoader executor: it submits the
            // independent scans, then reads the package stores itself. Each task sends its fixed
            // message code when it ends, whatever its result.
            ImageLoader.getInstance().execute(() -> {
                // sysJunkList was cleared in startScan, so this scan runs on each start; its
                // result replaces the list and message 0 marks the source done.
                if (sysJunkList == null || sysJunkList.size() == 0)
                    sysJunkList = scanner.scanSystemJunk(GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                workHandler.sendEmptyMessage(0);
            });

            // The residue, memory and ad results replace their lists outright; messages 1, 2 and 9
            // mark those sources done.
            ImageLoader.getInstance().execute(() -> {
                residueList = scanner.scanResidue(GarbageScanner.this,
                        () -> GarbageScanner.this.waitIfPause(),
                        () -> GarbageScanner.this.isCancelled());
                workHandler.sendEmptyMessage(1);
            });
            // 内存加速
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    memoryList = scanner.scanMemory(GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    workHandler.sendEmptyMessage(2);

                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    // System app cache is scanned only when the current time is past the stored
                    // value and the platform is below Android O; otherwise systemCacheList stays
                    // as cleared. Message 3 is sent either way, so combineLists is not held back.
                    if(ClockUtils.currentTime() > PreferenceHelper.getDefaultInstance().getInt("clean_daily_scan_app_cache_in_system", 0)
                            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                        //开始扫描系统中的应用缓存
                        systemCacheList = scanner.scanSystemCache(GarbageScanner.this,
                                () -> GarbageScanner.this.waitIfPause(),
                                () -> GarbageScanner.this.isCancelled());
                    }
                    workHandler.sendEmptyMessage(3);

                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    adList = scanner.scanAd(GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    workHandler.sendEmptyMessage(9);
                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The battery refresh sends no message, so it plays no part in deciding when
                    // the scan ends.
                    BatteryLevelProvider.refresh();
                }
            });
            // 安装包
            packageList = ScanResultStore.getPackageStore().queryAll();
            // Message 8 marks the package source done with no data; it is sent when either store
            // is empty or the scan is cancelled, and the range scans are then skipped.
            if(packageList == null || packageList.size() <= 0 || this.isCancelled){
                workHandler.sendEmptyMessage(8);
                return;
            }
            appInfoList = ScanResultStore.getAppInfoStore().queryAll();
            if(appInfoList == null || appInfoList.size() <= 0 || this.isCancelled){
                workHandler.sendEmptyMessage(8);
                return;
            }
            // Entries with an empty path are removed in place, and i steps back so the element
            // that shifts into index i is not skipped. Example: paths [a, "", b] remove index 1, i
            // goes back to 0 and then 1, which now holds b.
            for(int i = 0; i < packageList.size(); i++){
                String file = packageList.get(i).getFilePath();
                if(TextUtils.isEmpty(file)){
                    packageList.remove(i);
                    i--;
                    continue;
                }
                packageList.get(i).setFilePath(file);
            }
            // Every path may have been empty, so the check is repeated after filtering.
            if(packageList.size() <= 0 || this.isCancelled){
                workHandler.sendEmptyMessage(8);
                return;
            }

            // The list is cut by size/4, and the last range takes the remainder. Example: 10
            // entries give pSize 2 and bounds 0–2, 2–4, 4–6 and 6–10; with 3 entries pSize is 0,
            // the first three calls get equal start and end bounds and the last gets 0 to 3.
            int pSize = packageList.size()/4;
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // This object fills both listener parameters; the returned items travel in
                    // message.obj under code 4, one of the four range codes WorkHandler waits for.
                    List<JunkItem> tapkList = scanner.scanPackageRange(packageList, 0, pSize,
                            GarbageScanner.this,
                            GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    Message message = workHandler.obtainMessage();
                    message.obj = tapkList;
                    message.what = 4;
                    workHandler.sendMessage(message);
                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Second range, reported as message 5.
                    List<JunkItem> tapkList = scanner.scanPackageRange(packageList, pSize, 2*pSize,
                            GarbageScanner.this,
                            GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    Message message = workHandler.obtainMessage();
                    message.obj = tapkList;
                    message.what = 5;
                    workHandler.sendMessage(message);
                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Third range, reported as message 6.
                    List<JunkItem> tapkList = scanner.scanPackageRange(packageList, 2*pSize, 3*pSize,
                            GarbageScanner.this,
                            GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    Message message = workHandler.obtainMessage();
                    message.obj = tapkList;
                    message.what = 6;
                    workHandler.sendMessage(message);
                }
            });
            ImageLoader.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The last range ends at packageList.size(), so the remainder of the integer
                    // division lands here; reported as message 7.
                    List<JunkItem> tapkList = scanner.scanPackageRange(packageList, 3*pSize, packageList.size(),
                            GarbageScanner.this,
                            GarbageScanner.this,
                            () -> GarbageScanner.this.waitIfPause(),
                            () -> GarbageScanner.this.isCancelled());
                    Message message = workHandler.obtainMessage();
                    message.obj = tapkList;
                    message.what = 7;
                    workHandler.sendMessage(message);
                }
            });


        });
    }

    /**
     * Replaces the progress listener that notifyItem and notifySubItem forward to.
     */
    public void setListener(ScanProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the WorkHandler thread after each range message but acts only once all four range
     * flags are set. It groups the apkSubList items by app, sorts the groups into cache, ad and
     * residue, marks the package source done and hands over to combineLists.
     */
    public void mergeScanResults() {
        if(adFlag && apkFlag && memoryFlag && residueFlag){
            adFlag = false; apkFlag = false;
            memoryFlag = false; residueFlag = false;

            if(mergedList == null){
                mergedList = new ArrayList<>();
            }
            List<JunkGroup> adGabageList = new ArrayList<>();
            List<JunkGroup> residueTempList = new ArrayList<>();


            // With no app records or no items there is nothing to group, so the package source is
            // marked done at once; any items already present stay in apkSubList.
            if(appInfoList == null || apkSubList == null || apkSubList.size() == 0 || appInfoList.size() == 0){
                apkScanned = true;
                combineLists();
                return;
            }
            // For each app, every item whose package name equals the app's, ignoring case, moves
            // into a new group: sizes are summed, and the group takes the app's package name and
            // the type string of the last matched item. Removing at j and stepping j back keeps
            // the next item from being skipped.
            for(int i = 0 ; i < appInfoList.size(); i++){
                try{
                    ItemEntity appInfo = appInfoList.get(i);
                    if(appInfo != null){
                        JunkGroup garbageAPP = new JunkGroup();
                        for(int j = 0 ; j < apkSubList.size(); j++){
                            if(apkSubList.get(j) != null && !TextUtils.isEmpty(appInfo.getPackageName()) && appInfo.getPackageName().toLowerCase().equals(apkSubList.get(j).getPackageName().toLowerCase())){
                                apkSubList.get(j).setAppGarbageName(appInfo.getAppName());
                                garbageAPP.setAllchecked(true);
                                garbageAPP.addSecondGabage(apkSubList.get(j));
                                garbageAPP.setTotalSize(garbageAPP.getTotalSize() + apkSubList.get(j).getGarbageSize());
                                garbageAPP.setAppPackageName(appInfo.getPackageName());
                                garbageAPP.setsGarbageType(apkSubList.get(j).getGarbagetype());
                                apkSubList.remove(j);
                                j--;
                            }
                        }
                        // A group with no match, or whose sizes sum to zero or less, is dropped,
                        // although its matched items have already left apkSubList. Getting past
                        // this check means at least one item matched, so the package name is
                        // non-empty.
                        if(garbageAPP.getTotalSize() <=0 ){
                            continue;
                        }
                        // The package name "unknow", compared in lower case, sends the group to
                        // the catch-all ad group name instead of an app name.
                        if("unknow".equals(appInfo.getPackageName().toLowerCase())){
                            //未知应用归入其他广告垃圾
                            garbageAPP.setGarbagetype(CacheType.TYPE_AD);
                            garbageAPP.setAppGarbageName("其他广告垃圾");
                            adGabageList.add(garbageAPP);
                            continue;
                        }
                        // Installed apps are split by type string: cache groups go straight to
                        // mergedList, any other type becomes an ad group whose name is the app
                        // name plus a suffix. Apps not installed become residue groups.
                        if(AppContext.isAppInstalled(AppContext.getContext(),appInfo.getPackageName())){
                            if(garbageAPP.getsGarbageType().equals(CacheType.TYPE_CACHE.getStringValue())){
                                //缓存
                                garbageAPP.setGarbagetype(CacheType.TYPE_CACHE);
                                garbageAPP.setAppGarbageName(appInfo.getAppName());
                                mergedList.add(garbageAPP);
                            }else{
                                //广告
                                garbageAPP.setGarbagetype(CacheType.TYPE_AD);
                                garbageAPP.setAppGarbageName(appInfo.getAppName() + "的广告");
                                adGabageList.add(garbageAPP);
                            }
                        }else{
                            garbageAPP.setAppGarbageName(appInfo.getAppName());
                            garbageAPP.setGarbagetype(CacheType.TYPE_REMAIN_DATA);
                            residueTempList.add(garbageAPP);
                            continue;
                        }
                    }
                }  catch (Exception e){
                    // Any exception in the loop ends the merge: the package source is marked done
                    // and combineLists runs with the groups already in mergedList, while the
                    // groups gathered in adGabageList and residueTempList during this call are
                    // left out.
                    e.printStackTrace();
                    apkScanned = true;
                    combineLists();
                    return;
                }
            }
            // Items no app claimed go to the catch-all ad group, reusing the one made for "unknow"
            // when present, otherwise a new checked one. Its package name and type string end up
            // as those of the last leftover item.
            if(apkSubList.size() > 0){
                JunkGroup othersGroup = null;
                for(JunkGroup group : adGabageList){
                    if("其他广告垃圾".equals(group.getAppGarbageName())){
                        othersGroup = group;
                        break;
                    }
                }
                if(othersGroup == null){
                    othersGroup = new JunkGroup();
                    othersGroup.setGarbagetype(CacheType.TYPE_AD);
                    othersGroup.setAppGarbageName("其他广告垃圾");
                    othersGroup.setAllchecked(true);
                }
                for(JunkItem item : apkSubList){
                    othersGroup.addSecondGabage(item);
                    othersGroup.setTotalSize(othersGroup.getTotalSize() +  item.getGarbageSize());
                    othersGroup.setAppPackageName(item.getPackageName());
                    othersGroup.setsGarbageType(item.getGarbagetype());
                }
                adGabageList.add(othersGroup);
                apkSubList.clear();
            }

            // mergedList then holds the cache groups from the loop, followed by the ad groups and
            // then the residue groups.
            mergedList.addAll(adGabageList);
            mergedList.addAll(residueTempList);
            apkScanned = true;
            combineLists();
        }

    }

    public boolean residueScanned;

    /**
     * Builds one CategorySummary per type from the groups whose isAllchecked is true, summing
     * their total sizes, and puts the matching display names into selectedTypeNames; unchecked
     * groups count toward neither.
     */
    public void buildCategories() {

        Set<String> cNames =  new HashSet<String>();
        HashMap<CacheType, CategorySummary>
                tempCategories = new HashMap<CacheType, CategorySummary>();
        for(int i = 0; i < garbageList.size(); i++){
            if(garbageList.get(i).isAllchecked()){
                JunkGroup group = garbageList.get(i);
                CategorySummary summary = tempCategories.get(group.getGarbagetype());
                if (summary == null) {
                    summary = new CategorySummary();
                    // typeOrder ranks the types: cache 0, ad 1, residue 2, package 3, memory 4,
                    // other 5; any other type keeps the default value.
                    if(group.getGarbagetype() == CacheType.TYPE_CACHE){
                        summary.typeOrder = 0;
                    }
                    if(group.getGarbagetype() == CacheType.TYPE_AD){
                        summary.typeOrder = 1;
                    }
                    if(group.getGarbagetype() == CacheType.TYPE_APK){
                        summary.typeOrder = 3;
                    }
                    if(group.getGarbagetype() == CacheType.TYPE_OTHER){
                        summary.typeOrder = 5;
                    }
                    if(group.getGarbagetype() == CacheType.TYPE_REMAIN_DATA){
                        summary.typeOrder = 2;
                    }
                    if(group.getGarbagetype() == CacheType.TYPE_MEMORY){
                        summary.typeOrder = 4;
                    }

                    tempCategories.put(group.getGarbagetype(), summary);
                }
                summary.totalSize +=  group.getTotalSize();

                if(group.getGarbagetype().equals(CacheType.TYPE_CACHE)){
                    if (!cNames.contains("缓存垃圾")) {
                        cNames.add("缓存垃圾");
                    }
                }else if(group.getGarbagetype().equals(CacheType.TYPE_AD)){
                    if (!cNames.contains("广告垃圾")) {
                        cNames.add("广告垃圾");
                    }
                }else if(group.getGarbagetype().equals(CacheType.TYPE_APK)){
                    // A package group adds its name only with a non-empty package name, but its
                    // size was already added to the summary above either way.
                    if(!TextUtils.isEmpty(garbageList.get(i).getAppPackageName())){
                        if (!cNames.contains("安装包")) {
                            cNames.add("安装包");
                        }
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_OTHER)){
                    if (!cNames.contains("其他垃圾")) {
                        cNames.add("其他垃圾");
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_REMAIN_DATA)){
                    if (!cNames.contains("卸载残留")) {
                        cNames.add("卸载残留");
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_MEMORY)){
                    if (!cNames.contains("内存加速")) {
                        cNames.add("内存加速");
                    }
                }
            }


        }
        selectedTypeNames = new ArrayList<>(cNames);
        categories.clear();
        // HashMap iteration order is unspecified, so the final order of categories comes only from
        // the sort, which uses CategorySummary's own comparison.
        Iterator<CacheType> it = tempCategories.keySet().iterator();
        while (it.hasNext()) {
            CacheType access_point_type = it.next();
            categories.add(tempCategories.get(access_point_type));
        }
        Collections.sort(this.categories);
    }

    /**
     * Returns the running total from addTotalSize without recomputing it from the lists.
     */
    public long getTotalSize2(){
        return totalSize;
    }

    public boolean isCancelled() {
        return this.isCancelled;
    }

    public boolean isScanning() {
        return this.isScanning;
    }

    /**
     * Called after each source finishes and at the end of mergeScanResults; only a call that finds
     * all six flags set builds the result.
     */
    public void combineLists() {
        if(memoryScanned  && residueScanned  && adScanned && systemCacheScanned && apkScanned && appCacheScanned){
            if(mergedList == null){
                mergedList = new ArrayList<>();
            }

            if(adList != null && adList.size() > 0){
                // An ad group whose package name matches a group already in mergedList is folded
                // into it, adding size and items; otherwise it is appended. Example: a group for
                // package p of size 10 plus an ad group for p of size 5 gives 15. A cancel here
                // returns without filling garbageList or posting onScanFinished.
                for(JunkGroup group : adList){
                    boolean stop = false;
                    // 每次比较前都检查暂停与取消，包括列表末尾
                    for(int j = 0; ; j++){
                        waitIfPause();
                        if(isCancelled())
                            return;
                        if(j >= mergedList.size())
                            break;
                        if(mergedList.get(j) != null && !TextUtils.isEmpty(mergedList.get(j).getAppPackageName()) && mergedList.get(j).getAppPackageName().equals(group.getAppPackageName())){
                            mergedList.get(j).setTotalSize(mergedList.get(j).getTotalSize() + group.getTotalSize());
                            mergedList.get(j).getSubGarbages().addAll(group.getSubGarbages());
                            stop = true;
                            break;
                        }
                    }
                    if(!stop){
                        mergedList.add(group);
                    }
                }
            }
            // The system app cache items become one checked cache group at the front of
            // mergedList, with a total over the non-null items. Example: items of 3 and 4 give 7.
            if(systemCacheList != null && systemCacheList.size() > 0){
                JunkGroup group = new JunkGroup();
                group.setSubGarbages(systemCacheList);
                long total = 0L;
                for(JunkItem item: systemCacheList){
                    if(item != null){
                        total+=item.getGarbageSize();
                        if(item.isChecked()){
                            item.getGarbageSize();
                        }
                        group.addSubItem(item);
                    }
                }
                group.setTotalSize(total);
                group.setAppGarbageName("系统缓存");
                group.setGarbagetype(CacheType.TYPE_CACHE);
                group.setAllchecked(true);
                mergedList.add(0, group);
            }
            // Non-empty lists are appended in this order, so groups from mergedList always come
            // first in garbageList.
            if(!StringUtils2.isEmpty(mergedList)){
                garbageList.addAll(mergedList);
            }
            if(!StringUtils2.isEmpty(sysJunkList)){
                garbageList.addAll(sysJunkList);
            }
            if(!StringUtils2.isEmpty(residueList)){
                garbageList.addAll(residueList);
            }
            if(!StringUtils2.isEmpty(memoryList)){
                garbageList.addAll(memoryList);
            }

            // Collects the name of every type found, checked or not; a package group counts only
            // with a non-empty package name. The result goes to checkedTypeNames.
            Set<String> cNames =  new HashSet<String>();
            for(int i = 0; i < garbageList.size(); i++){
                JunkGroup group = garbageList.get(i);
                if(group.getGarbagetype().equals(CacheType.TYPE_CACHE)){
                    if (!cNames.contains("缓存垃圾")) {
                        cNames.add("缓存垃圾");
                    }
                }else if(group.getGarbagetype().equals(CacheType.TYPE_AD)){
                    if (!cNames.contains("广告垃圾")) {
                        cNames.add("广告垃圾");
                    }
                }else if(group.getGarbagetype().equals(CacheType.TYPE_APK)){
                    if(!TextUtils.isEmpty(garbageList.get(i).getAppPackageName())){
                        if (!cNames.contains("安装包")) {
                            cNames.add("安装包");
                        }
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_OTHER)){
                    if (!cNames.contains("其他垃圾")) {
                        cNames.add("其他垃圾");
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_REMAIN_DATA)){
                    if (!cNames.contains("卸载残留")) {
                        cNames.add("卸载残留");
                    }
                }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_MEMORY)){
                    if (!cNames.contains("内存加速")) {
                        cNames.add("内存加速");
                    }
                }
               group.getTotalSize();
            }
            checkedTypeNames = new ArrayList<>(cNames);

            buildCategories();
            // The finish is posted to the main thread with the running totalSize and isScanning is
            // cleared here; postToMain drops the post once the scan has been cancelled.
            if(callback != null){
                postToMain(() -> callback.onScanFinished(totalSize));
                this.isScanning = false;
            }

        }
    }

    /**
     * Zeroes the running total; startScan does not do this itself.
     */
    public void resetTotalSize() {
        this.totalSize = 0L;
    }
    /**
     * Sets the flag under the lock; scan tasks stop only when they next reach waitIfPause.
     */
    @Override
    public void pause() {
        lock.lock();
        try {
            this.isPaused = true;
        } finally {
            lock.unlock();
        }

    }

    /**
     * Replaces the callback used for size, status and finish updates.
     */
    @Override
    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Once cancelled, every UI callback routed through here is dropped, including size, status and
     * finish updates.
     */
    public void postToMain(Runnable r) {
        if (isCancelled) {
            return;
        }

        mainHandler.post(r);
    }

    /**
     * Stores the click time in memory and in preferences, then deletes on the executor thread in
     * garbageList order; it returns before anything has been deleted.
     */
    @Override
    public void clean(){
        lastCleanClickTime = System.currentTimeMillis();
        PreferenceHelper.getDefaultInstance().putLong("clean_last_click_clean_garbage", ClockUtils.currentTime());
        ImageLoader.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(garbageList == null)
                    return;
                for(int i = 0 ; i < garbageList.size(); i ++){
                    // An exception for one group is swallowed so the loop moves on to the next
                    // group.
                    try{
                        // In the first 8 seconds after the click each group waits 100 ms before it
                        // is handled, so 30 groups add about 3 seconds of pauses inside that
                        // window; groups reached later run without delay.
                        if(System.currentTimeMillis() - lastCleanClickTime < 8000L){
                            SystemClock.sleep(100);
                        }
                        JunkGroup group = garbageList.get(i);
                        switch (group.getGarbagetype()){
                            // A checked package group has its file deleted; if the file still
                            // exists on a path containing "sdcard1" and an SD URI is stored, it is
                            // deleted through that URI and the break skips killProcess. Otherwise
                            // the process for the group's package and pid is killed.
                            case TYPE_APK:
                                if(group.isAllchecked()){
                                    group.getTotalSize();
                                    File file = new File(group.getGarbageCatalog());
                                    ImageLoader3.delete(file);
                                    String sdPath = "sdcard1";
                                    if(file.exists() && file.getPath().contains(sdPath)){
                                        String sdURI = PreferenceHelper.getDefaultInstance().getString("clean_sd_uri");
                                        if(!TextUtils.isEmpty(sdURI)){
                                            Uri uri = Uri.parse(sdURI);
                                            SdCardDeleter.delete(file, uri, AppContext.getContext());
                                            break;
                                        }
                                    }
                                    group.getTotalSize();
                                    AppContext.killProcess(group.getAppPackageName(), group.getPid());
                                }
                                break;
                            // Cache, ad and residue groups delete each checked sub item's file on
                            // its own; items typed "TYPE_APP_CACHE_IN_SYSTEM" are skipped, and a
                            // failed delete is ignored so the other items still go.
                            case TYPE_CACHE:
                            case TYPE_AD:
                            case TYPE_REMAIN_DATA:
                                boolean getAppCache = false;
                               for(int j = 0; j < group.getSubGarbages().size(); j++){
                                   JunkItem junkItem = (JunkItem) group.getSubGarbages().get(j);
                                   if(junkItem.isChecked()){
                                       if("TYPE_APP_CACHE_IN_SYSTEM".equals(junkItem.getGarbagetype())){
                                           if(!getAppCache){
                                               getAppCache = true;
                                           }
                                           continue;
                                       }
                                      group.getTotalSize();
                                      try{
                                          ImageLoader3.delete(new File(junkItem.getFilecatalog()));
                                      }catch (Exception e){
                                      }
                                   }
                               }
                               break;
                            // A checked memory group only kills the process for its package and
                            // pid; no file is deleted.
                            case TYPE_MEMORY:
                                if(group.isAllchecked()){
                                    group.getTotalSize();
                                    AppContext.killProcess(group.getAppPackageName(), group.getPid());
                                }
                                break;
                            // A checked other group hands cleanup to scanner.cleanOtherGarbage,
                            // once per such group.
                            case TYPE_OTHER:
                                if(group.isAllchecked()){
                                    group.getTotalSize();
                                    scanner.cleanOtherGarbage();
                                }
                                break;
                            default:
                                break;

                        }
                    }catch (Exception e){}
                }
            }
        });
    }
    /**
     * Clears the flag and wakes every task waiting in waitIfPause.
     */
    @Override
    public void resume() {
        lock.lock();
        try {
            this.isPaused = false;
            pauseCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets cancel, clears scanning and pause, and wakes waiters so paused tasks can see
     * isCancelled; because isScanning is now false, a new startScan can begin.
     */
    @Override
    public void cancel() {
        lock.lock();
        try {
            this.isCancelled = true;
            this.isScanning = false;
            this.isPaused = false;
            pauseCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }
    /**
     * Forwards to the progress listener from the calling scan thread; nothing is posted to the
     * main thread here.
     */
    @Override
    public void notifyItem(JunkGroup item) {
        listener.notifyItem(item);
    }

    @Override
    public void notifySubItem(JunkItem child) {
        listener.notifySubItem(child);
    }

    /**
     * attach and detach leave callback as it is; only setCallback changes it.
     */
    @Override
    public void attachCallback(ScanCallback callback) {

    }

    @Override
    public void detachCallback(ScanCallback callback) {

    }

    /**
     * Adds to the running total and posts the delta, not the new total. Example: with totalSize
     * 100, addTotalSize(20) makes it 120 and onSizeChanged receives 20.
     */
    @Override
    public void addTotalSize(long size) {
        totalSize += size;
        postToMain(() -> callback.onSizeChanged(size));
    }
    /**
     * These listener callbacks are left empty; this class reports progress through notifyItem,
     * notifySubItem, addTotalSize and showStatus.
     */
    @Override
    public void onSize(long size) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStatus(String status) {

    }
    /**
     * Posts the status text to the callback on the main thread, unless the scan has been
     * cancelled.
     */
    @Override
    public void showStatus(String status) {
       postToMain(() -> callback.onStatusChanged(status));
    }

    /**
     * Sums the garbageList sizes per type, counting package groups only with a package name, and
     * stores each sum, an auto-clear flag and a DetailsHolder of the list in preferences. The
     * total key is suffixed by KeySuffixHelper.getSuffix(0) and accumulates: a stored 500 plus a
     * new sum of 200 becomes 700.
     */
    private void summarizeSizes(){
        long cache_size = 0l;
        long ad_size = 0l;
        long rm_data_size = 0l;
        long memory_size = 0l;
        long apk_size = 0l;
        long other_size = 0l;

        for(int i = 0 ; i< garbageList.size(); i++){
            JunkGroup group = garbageList.get(i);
            if(group.getGarbagetype().equals(CacheType.TYPE_CACHE)){
                cache_size += group.getTotalSize();
            }else if(group.getGarbagetype().equals(CacheType.TYPE_AD)){
                ad_size += group.getTotalSize();
            }else if(group.getGarbagetype().equals(CacheType.TYPE_APK)){
                if(!TextUtils.isEmpty(garbageList.get(i).getAppPackageName())){
                    apk_size += group.getTotalSize();
                }
            }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_OTHER)){
                other_size+=group.getTotalSize();
            }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_REMAIN_DATA)){
                rm_data_size+=group.getTotalSize();
            }else if(garbageList.get(i).getGarbagetype().equals(CacheType.TYPE_MEMORY)){
                memory_size+=group.getTotalSize();
            }
        }
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_cache_size_disk", cache_size);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_ad_size_disk", ad_size);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_emaindata_size_disk", rm_data_size);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_memory_size_disk", memory_size);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_apk_size_disk", apk_size);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_other_size_disk", other_size);
        PreferenceHelper.getDefaultInstance().putBoolean("garbage_auto_clear", true);
        PreferenceHelper.getDefaultInstance().putLong("clean_garbage_total_size_disk"+KeySuffixHelper.getSuffix(0), cache_size + ad_size + rm_data_size + memory_size + apk_size + other_size + PreferenceHelper.getDefaultInstance().getLong("clean_garbage_total_size_disk"+KeySuffixHelper.getSuffix(0), 0l));
        DetailsHolder detailsHolder = new DetailsHolder();
        detailsHolder.setGarbageList(garbageList);
        PreferenceHelper.getDefaultInstance().putObject("garbage_details_info", detailsHolder);
    }

    /**
     * isPaused is read before the lock is taken and checked again under it. Once waiting, only
     * the signalAll of resume or cancel, or an interrupt, releases the thread; an interrupt is
     * printed and the scan carries on.
     */
    private void waitIfPause() {
        if (this.isPaused) {
            lock.lock();
            try {
                // The flag is checked again after each wake, since await can return with isPaused
                // still true.
                while (this.isPaused) {
                    pauseCondition.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }
    /**
     * Wall-clock milliseconds of the last clean call; the cleaning task compares against it to
     * decide whether to sleep before each group.
     */
    public long lastCleanClickTime;

    /**
     * Runs on handlerThread, so messages from all scan tasks are handled one at a time; each code
     * marks its source done and calls the merge step that depends on it.
     */
    private class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0://系统垃圾
                    systemCacheScanned = true;
                    combineLists();
                    break;
                case 1://残留
                    residueScanned = true;
                    combineLists();
                break;
                case 2://内存加速
                    memoryScanned = true;
                    combineLists();
                break;
                case 3://系统中的应用缓存
                    appCacheScanned = true;
                    combineLists();
                break;
                case 4:
                case 5:
                case 6:
                case 7:{
                    // Range items are appended before the flag is set, so once all four flags are
                    // true every range's items are in apkSubList, in whatever order the ranges
                    // arrived.
                    if(msg.obj != null){
                        List<JunkItem> tempApkList = (List<JunkItem>) msg.obj;
                        if(tempApkList !=null && tempApkList.size() > 0){
                            apkSubList.addAll(tempApkList);
                        }
                    }
                    // 安装包分四段扫描，每段完成时置位对应标志
                    if(msg.what == 4){
                        adFlag = true;
                    }else if(msg.what == 5){
                        apkFlag = true;
                    }else if(msg.what == 6){
                        memoryFlag = true;
                    }else{
                        residueFlag = true;
                    }
                    mergeScanResults();
                }
                break;
                // Marks the package source done directly, without passing through
                // mergeScanResults.
                case 8://安装包扫描结束，数据为空
                    apkScanned = true;
                    combineLists();
                    break;
                // Message 9 falls through into default, which only breaks.
                case 9://广告
                    adScanned = true;
                    combineLists();
                default:
                break;
            }
        }

    }
}
