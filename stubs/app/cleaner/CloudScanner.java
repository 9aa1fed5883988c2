// Stand-in for the cloud virus-scan SDK's client (ScanEngine). No cloud can be reached: the "cloud" judges each
// package against the list of known-bad packages it is given (setVirusList: package name -> virus name), with no
// network. Requests wait in a batch until the dispatchers report the queue idle (or the batch is full); the
// batch's answer is read back through the client's response path, saved to the verdict cache and handed to the
// callback (code 0: from the cloud).
package app.cleaner;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudScanner implements ScanEngine {
    private static final int BATCH_SIZE = 20;
    private static final Map<String, String> VIRUS_LIST = new ConcurrentHashMap<>();

    private final ScanContext context;
    private final CacheManager cache;
    private final ScanCallback4 callback;
    private final List<ScanTask> batch = new ArrayList<>();
    private volatile boolean idle;

    public CloudScanner(ScanContext context, CacheManager cache, ScanCallback4 callback) {
        this.context = context;
        this.cache = cache;
        this.callback = callback;
    }

    /** The packages the cloud calls bad from now on, with their virus names. */
    public static void setVirusList(Map<String, String> list) {
        VIRUS_LIST.clear();
        VIRUS_LIST.putAll(list);
    }

    public synchronized void process(ScanTask task) throws Exception {
        batch.add(task);
        if (idle || batch.size() >= BATCH_SIZE) {
            flush();
        }
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    /** Sends the waiting batch and reports its verdicts. */
    public synchronized void flush() throws Exception {
        if (batch.isEmpty()) {
            return;
        }
        List<ScanItem3> items = new ArrayList<>();
        Map<String, ScanTask> taskMap = new HashMap<>();
        for (ScanTask task : batch) {
            items.add(new ScanItem3(task.packageName, task.versionName));
            taskMap.put(task.packageName, task);
        }
        batch.clear();
        List<ScanTask> result = new ArrayList<>();
        cloudScanBatch(context, items, result, taskMap, idle);
        saveAll(result);
        for (ScanTask task : result) {
            callback.onResult(0, task.result, task);
        }
    }

    /** One request per installed package of the list, with its version. */
    @Override
    public void lookup(ScanContext context, List<String> packages, List<ScanTask> result, Map<String, ScanTask> taskMap) {
        PackageManager pm = context.context.getPackageManager();
        for (String packageName : packages) {
            try {
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                ScanTask task = new ScanTask(packageName, info.versionName, 0);
                result.add(task);
                taskMap.put(packageName, task);
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled meanwhile
            }
        }
    }

    /** The cloud's answer to a batch: one line per package, its virus name after a tab (empty when clean). */
    @Override
    public void cloudScanBatch(ScanContext context, List<ScanItem3> items, List<ScanTask> result,
                               Map<String, ScanTask> taskMap, boolean isFast) {
        StringBuilder answer = new StringBuilder();
        for (ScanItem3 item : items) {
            String virusName = VIRUS_LIST.get(item.packageName);
            answer.append(item.packageName).append('\t').append(virusName == null ? "" : virusName).append('\n');
        }
        cloudScan(context, Collections.singletonList(new ResponseStream(answer.toString().getBytes())), result, taskMap);
    }

    /** Reads the answers into the tasks' verdicts; the answered tasks go to result. */
    @Override
    public void cloudScan(ScanContext context, List<ResponseStream> streams, List<ScanTask> result,
                          Map<String, ScanTask> taskMap) {
        PackageManager pm = context.context.getPackageManager();
        for (ResponseStream stream : streams) {
            String body = StreamUtils.readToString(stream.source);
            if (body == null) {
                continue;
            }
            for (String line : body.split("\n")) {
                String[] parts = line.split("\t", -1);
                ScanTask task = parts.length == 2 ? taskMap.get(parts[0]) : null;
                if (task == null) {
                    continue;
                }
                String appName = task.packageName;
                try {
                    appName = pm.getApplicationLabel(pm.getApplicationInfo(task.packageName, 0)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    // keeps the package name
                }
                String virusName = parts[1];
                task.result = virusName.isEmpty()
                        ? new ScanResult(0, task.packageName, null, null, 0, appName, null, 0, null)
                        : new ScanResult(0, task.packageName, virusName, "发现病毒：" + virusName, 1, appName,
                                "virus", 1, "建议立即卸载该应用");
                result.add(task);
            }
        }
    }

    @Override
    public void saveAll(List<ScanTask> result) {
        for (ScanTask task : result) {
            save(task);
        }
    }

    /** Keeps the task's verdict for a day (the cache's ttl is the time of the verdict). */
    @Override
    public void save(ScanTask task) {
        ScanResult verdict = task.result;
        CacheBackend.CacheEntry entry = new CacheBackend.CacheEntry();
        entry.packageName = verdict.packageName;
        entry.appName = verdict.appName;
        entry.applicationVersion = task.versionName;
        entry.scanState = verdict.scanState;
        entry.ttl = String.valueOf(System.currentTimeMillis());
        entry.virusName = verdict.virusName;
        entry.virusDescription = verdict.virusDescription;
        entry.type = verdict.type;
        entry.riskLevel = verdict.riskLevel;
        entry.suggest = verdict.virusSuggest;
        entry.tclCloudResult = verdict.scanState;
        cache.put(verdict.packageName, entry);
    }
}
