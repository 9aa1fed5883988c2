package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Issue 4, junk clean: the scan page, the result list and the clean, started as the home header
 * starts them, and the scan's rules and rules database, on files the tests make on the
 * (Robolectric) external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {
    private static final String INSTALLED = "com.example.notes";
    private static final String GONE = "com.example.gone";

    @Before
    public void setUp() {
        // The database is process-wide; each test gets its own.
        ScanResultStore.database = null;
    }

    // ---- the rules the pages rest on ----

    @Test
    public void rulesDatabase_storesAndReadsItsRows() throws Exception {
        List<GarbageFile> cacheRules = onWorker(() -> {
            ScanResultStore.getPackageStore().insert(rule(1, INSTALLED, "tencent/cache", CacheType.TYPE_CACHE));
            ScanResultStore.getPackageStore().insert(rule(2, GONE, "gone/data", null));
            ScanResultStore.getAppInfoStore().insert(app(1, INSTALLED, "Notes"));
            return ScanResultStore.getDatabase().getCacheDao().getGarbageFilesByPackage(GONE);
        });
        assertEquals(1, cacheRules.size());
        assertEquals("gone/data", cacheRules.get(0).getFilePath());
        assertNull(cacheRules.get(0).getGarbageType());

        // a new connection to the same file reads what the first stored
        ScanResultStore.database = null;
        List<GarbageFile> all = onWorker(() -> ScanResultStore.getPackageStore().queryAll());
        assertEquals(2, all.size());
        assertEquals(CacheType.TYPE_CACHE.getStringValue(), all.get(0).getGarbageType());
        assertEquals("Notes", onWorker(() -> ScanResultStore.getDatabase().getScanDao().getAppNameByPackage(INSTALLED)));
        assertNull(onWorker(() -> ScanResultStore.getDatabase().getScanDao().getAppNameByPackage(null)));

        onWorker(() -> {
            ScanResultStore.getDatabase().clearAllTables();
            return null;
        });
        assertTrue(onWorker(() -> ScanResultStore.getPackageStore().queryAll()).isEmpty());
    }

    // ---- helpers ----

    private static GarbageFile rule(long id, String packageName, String path, CacheType type) {
        GarbageFile rule = new GarbageFile();
        rule.setId(id);
        rule.setPackageName(packageName);
        rule.setFilePath(path);
        rule.setGarbageType(type == null ? null : type.getStringValue());
        return rule;
    }

    private static ItemEntity app(long id, String packageName, String name) {
        ItemEntity entity = new ItemEntity();
        entity.setId(id);
        entity.setPackageName(packageName);
        entity.setAppName(name);
        return entity;
    }

    /** The database refuses the main thread for some calls, so the tests use it from a worker. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
