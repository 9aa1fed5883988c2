/*
 * Tests the short-video clean against real files. setUp writes two apps' cache files and one file
 * outside any cache folder under Android/data on Robolectric's external storage. Each test then
 * drives either the whole page flow or the scan engine directly. The engine comes from
 * ServiceLocator, and its held instance is removed before each test so every test gets a fresh
 * engine and fresh items. Scan and clean run on worker threads and report through listeners, so
 * runUntil sleeps and advances the main looper until a flag set in a callback flips.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Short-video clean: the page opened by its route scans the cache folders the test makes
 * for two short-video apps on the (Robolectric) external storage, deletes them and ends on the
 * clean result page; the engine's per-app sizes and its clean of the checked apps only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * These package names serve as folder names under Android/data; only the route test also
     * installs the first one.
     */
    private static final String DOUYIN = "com.ss.android.ugc.aweme";
    private static final String KUAISHOU = "com.smile.gifmaker";

    private Application app;
    private File douyinVideo;
    private File kuaishouVideo;
    private File douyinKept;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Without removing the held engine, a previous test's scanned items and checked states
        // would carry over.
        ServiceLocator.services.remove(ShortVideoCleanEngine.class);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        // The 1000 and 3000 byte files sit under cache folders and add up to the 4000 the scan
        // must report; the 500 byte file under files must never be counted or deleted.
        douyinVideo = file(new File(data, DOUYIN + "/cache/video/a.mp4"), 1000);
        kuaishouVideo = file(new File(data, KUAISHOU + "/cache/b.tmp"), 3000);
        douyinKept = file(new File(data, DOUYIN + "/files/kept.db"), 500);
    }

    @Test
    public void routeScansCleansAndEndsOnCommonCleanType6() {
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = DOUYIN;
        douyin.applicationInfo = new android.content.pm.ApplicationInfo();
        douyin.applicationInfo.packageName = DOUYIN;
        // Only the first app is installed, yet the clean below still removes both apps' cache
        // files.
        shadowOf(app.getPackageManager()).installPackage(douyin);

        ActivityStarter.startActivity(app, null, "/short_video/scan");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), open.getComponent().getClassName());
        ShortVideoActivity page = Robolectric.buildActivity(ShortVideoActivity.class, open).setup().get();

        ShadowApplication shadowApp = shadowOf(app);
        // peek leaves the intent queued so the next line can pop it.
        runUntil(() -> shadowApp.peekNextStartedActivity() != null);
        Intent result = shadowApp.getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("key_module_type", 0));
        // The summary must show both cache files' size, 1000 + 3000 = 4000 bytes.
        assertEquals(ColorResolver2.getString(R.string.short_video_success_summary, AppContext.formatSize(4000, true)),
                result.getStringExtra("common_clean_arg_summary"));
        assertFalse(douyinVideo.exists());
        assertFalse(kuaishouVideo.exists());
        assertTrue(douyinKept.exists());
        assertTrue(page.isFinishing());
        // the animation's frames past 0.9 open the result page once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds of animation must start no second result page.
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void toolsTabOpensTheScanThenTheResultWithinFiveMinutes() {
        ShortVideoCleanClickAction tool = new ShortVideoCleanClickAction(new android.view.View(app));
        // A null context is passed, and the started intent is still recorded on the application.
        tool.onJump((android.content.Context) null);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(6, scan.getIntExtra("key_module_type", 0));

        // a clean just done: the tool goes straight to the result page
        PrefsHelper.putLong("key_last_short_video_clean_time", System.currentTimeMillis());
        tool.onJump((android.content.Context) null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("key_module_type", 0));
    }

    @Test
    public void scanReportsEachAppsSize() {
        ShortVideoCleanEngine engine = ServiceLocator.get(ShortVideoCleanEngine.class);
        Map<String, Long> sizes = new HashMap<>();
        // Starts at -1 to mean no total yet, since a real total can be 0.
        long[] total = {-1};
        // Keys each reported item by package so each app's size can be checked.
        engine.setItemListener(item -> sizes.put(item.packageName, item.size));
        engine.setProgressListener(new ScanCallback() {
            @Override
            public void onScanOver(long totalSize) {
                total[0] = totalSize;
            }
        });
        engine.startScan();
        runUntil(() -> total[0] >= 0);

        assertEquals(2, sizes.size());
        assertEquals(Long.valueOf(1000), sizes.get(DOUYIN));
        assertEquals(Long.valueOf(3000), sizes.get(KUAISHOU));
        assertEquals(4000, total[0]);
    }

    @Test
    public void cleanDeletesTheCheckedAppsFilesOnly() {
        ShortVideoCleanEngine engine = ServiceLocator.get(ShortVideoCleanEngine.class);
        boolean[] over = {false};
        engine.setProgressListener(new ScanCallback() {
            @Override
            public void onScanOver(long totalSize) {
                over[0] = true;
            }
        });
        engine.startScan();
        runUntil(() -> over[0]);
        PackageItem kuaishou = null;
        for (PackageItem item : engine.getItems()) {
            if (item.packageName.equals(KUAISHOU)) {
                kuaishou = item;
            }
        }
        assertNotNull(kuaishou);
        // With the second app unchecked, only the first app's 1000 bytes are cleaned, and clean
        // returns that size straight away.
        kuaishou.checked = false;

        boolean[] done = {false};
        assertEquals(1000, engine.clean(() -> done[0] = true));
        runUntil(() -> done[0]);
        assertFalse(douyinVideo.exists());
        assertTrue(kuaishouVideo.exists());
        assertTrue(douyinKept.exists());
        // The cleaned item is dropped and the unchecked one kept, leaving one item.
        assertEquals(1, engine.getItems().size());
    }

    // ---- helpers ----

    private static File file(File file, int length) throws IOException {
        // Creates any missing parent folders, then fills the file with length zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        return file;
    }

    /** Lets the worker threads run and the main looper's clock go on until done (at most ~15 s). */
    private static void runUntil(BooleanSupplier done) {
        // Each of up to 300 rounds sleeps 10 ms of real time for the workers and moves the looper
        // 50 ms; the final assert fails the test if done never turned true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
