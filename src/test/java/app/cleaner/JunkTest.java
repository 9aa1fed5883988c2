/*
 * Drives the junk-clean flow end to end under Robolectric and checks the scan rules and the rules
 * database behind it. The Junk helper writes files of known sizes onto the emulated external
 * storage and installs one package. openFromRoute starts GarbageCleanActivity through the route
 * and catches its scan fragment with a lifecycle callback. waitFor then alternates real sleeps
 * with main-looper time, so the scan and clean threads can work and their posts to the UI get
 * delivered. The static database handle, the located BackgroundTask and scanPage are shared across
 * tests, so setUp clears all three before each one. Database calls run on a worker thread through
 * onWorker.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Junk clean: the scan page, the result list and the clean, started as the home header
 * starts them, and the scan's rules and rules database, on files the tests make on the
 * (Robolectric) external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {
    /**
     * Package that Junk installs with the label "Notes"; its Android/data cache folder is what the
     * scan counts as cache junk.
     */
    private static final String INSTALLED = "com.example.notes";
    /**
     * Never installed, so its Android/data folder is left over from a removed app and lands in the
     * uninstalled group with the .apk.
     */
    private static final String GONE = "com.example.gone";
    /**
     * Static because the static callback in openFromRoute assigns it while the activity is being
     * set up.
     */
    private static JunkScanFragment scanPage;

    @Before
    public void setUp() {
        // The database is process-wide; each test gets its own.
        ScanResultStore.database = null;
        // Drops the previous test's task, whose isLoaded flag and sizes would otherwise satisfy
        // this test's waits at once.
        ServiceLocator.services.remove(BackgroundTask.class);
        // Cleared so a test never reads a scan page left over from an earlier test.
        scanPage = null;
    }

    // ---- the jobs, from the route ----

    @Test
    public void scan_findsTheJunkOnStorageAndNotTheOtherFile() throws Exception {
        // The files must exist before the route opens, because the scan starts as the activity
        // comes up.
        Junk junk = new Junk();
        GarbageCleanActivity activity = openFromRoute();
        // Already set by the lifecycle callback during setup, even if the result list has replaced
        // the page by now.
        JunkScanFragment scan = scanPage;
        waitFor(() -> ServiceLocator.get(BackgroundTask.class).isLoaded);

        // Only cache/img.bin of the installed package: 2000.
        assertEquals(2000L, scan.junkItems.get(CacheType.TYPE_CACHE.getStringValue()).getModel().getSize());
        // The 1000-byte Download/old.apk plus the 3000 bytes under the removed package's folder.
        assertEquals(1000L + 3000L, scan.junkItems.get(CacheType.TYPE_APK_UNINSTALLED.getStringValue()).getModel().getSize());
        // an ad folder counts in the top levels only
        assertEquals(700L, scan.junkItems.get(CacheType.TYPE_AD.getStringValue()).getModel().getSize());
        // 2000 + 4000 + 700 = 6700. The 500-byte document and the deep ad folder's 900 bytes are
        // not counted.
        assertEquals(6700L, ServiceLocator.get(BackgroundTask.class).getGarbageSize());
        // Scanning only measures; nothing is deleted yet.
        assertTrue(junk.other.exists() && junk.deepAd.exists());
    }

    @Test
    public void resultList_showsTheGroupsCheckedAndSumsTheCheckedSize() throws Exception {
        // Only the files are needed, so the instance is not kept.
        new Junk();
        GarbageCleanActivity activity = openFromRoute();
        ScanResultFragment result = waitForResultList(activity);
        // Every group starts checked, so the checked size is the full 6700.
        assertEquals(6700L, ScanResultFragment.getCheckedSize(result));

        clickRow(result, "Notes"); // the cache group, open at the start
        // Unchecking the cache group takes away its 2000: 6700 − 2000 = 4700.
        assertEquals(4700L, ScanResultFragment.getCheckedSize(result));
        // A second tap checks the group again and the sum goes back to 6700.
        clickRow(result, "Notes");
        assertEquals(6700L, ScanResultFragment.getCheckedSize(result));
    }

    @Test
    public void clean_deletesTheCheckedItemsOnlyAndOpensTheCleanPageOfType8() throws Exception {
        Junk junk = new Junk();
        GarbageCleanActivity activity = openFromRoute();
        ScanResultFragment result = waitForResultList(activity);
        // Unchecks the cache group so the clean below must leave it alone.
        clickRow(result, "Notes");

        ((TextView) result.getView().findViewById(R.id.tv_clean_junk)).performClick();
        // Waits until every checked item is gone: the .apk, the removed app's folder and
        // tencent/ads.
        waitFor(() -> !junk.apk.exists() && !junk.residue.exists() && !junk.ad.exists());
        // The unchecked cache folder survives the clean.
        assertTrue(junk.cache.exists());
        // Files the scan never listed stay untouched.
        assertTrue(junk.other.exists() && junk.deepAd.exists());

        // Once the clean is done, the activity hands over to the common clean page with module
        // type 8.
        Intent next = waitForNextActivity();
        assertEquals("app.cleaner.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("key_module_type", 0));
        // The scan activity finishes after it hands over.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultList_openedFromANotification_cleansWithoutATap() throws Exception {
        Junk junk = new Junk();
        // The notification open type makes the result list clean by itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarbageCleanActivity.class)
                .putExtra(OpenTypeKeys.ARGS_OPEN_TYPE, OpenTypeKeys.OPEN_TYPE_FROM_NOTIFY);
        Robolectric.buildActivity(GarbageCleanActivity.class, intent).setup();
        // Both files go even though no row was tapped, so every group stays checked in this mode.
        waitFor(() -> !junk.apk.exists() && !junk.cache.exists());
        assertEquals("app.cleaner.CommonCleanActivity", waitForNextActivity().getComponent().getClassName());
    }

    @Test
    public void garbageScene_afterItsAnimationOpensItsResultPage() throws Exception {
        // Records the user's agreement, so the scheduler below can show a scene.
        AppConfig.onAgreed();
        // Gives the notify config the all-day window that ScenesTest defines, so the scene is
        // allowed at any time.
        PrefsProvider.getPrefs().edit().putString(NotifyConfig.CONF_NAME, ScenesTest.WHOLE_DAY).commit();
        // Clears the showing flag and last show time, so nothing recorded by another test blocks
        // this scene.
        SceneScheduler.INSTANCE.showing = false;
        SceneScheduler.INSTANCE.lastShowTime = 0L;
        // An uninstall event is what starts the garbage scene activity.
        SceneScheduler.INSTANCE.onChanged(SceneEvent.APP_UNINSTALLED);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScenesGarbageCleanActivity.class.getName(), intent.getComponent().getClassName());
        ScenesGarbageCleanActivity scene = Robolectric.buildActivity(ScenesGarbageCleanActivity.class, intent).setup().get();

        // A one-element array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(scene).getNextStartedActivity()) != null);
        assertEquals(GarbageScenesResultPage.class.getName(), next[0].getComponent().getClassName());
        // The scene's result page carries module type 5.
        assertEquals(5, next[0].getIntExtra("key_module_type", 0));
        assertTrue(scene.isFinishing());
        // nothing scanned yet: the page tells of the 450 MB it falls back on
        String hint = next[0].getStringExtra("common_clean_result_arg_summary_hint");
        // The hint is passed as the message, so a failure shows the actual text.
        assertTrue(hint, hint.startsWith("450"));
        GarbageScenesResultPage page = Robolectric.buildActivity(GarbageScenesResultPage.class, next[0]).setup().get();
        // The result page's title is built from the same hint the intent carried.
        assertTrue(((TextView) page.findViewById(R.id.tv_title)).getText().toString().contains(hint));
    }

    // ---- the rules the pages rest on ----

    @Test
    public void scan_findsAFolderOfAShippedRule() throws Exception {
        // WeChat's log folder, of a shipped fpic rule; WeChat is not installed, so it is residue
        File log = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog/1.xlog");
        // Creates tencent/MicroMsg/xlog, so the folder the rule names exists.
        log.getParentFile().mkdirs();
        // 1234 zero bytes, the size the item must report.
        java.nio.file.Files.write(log.toPath(), new byte[1234]);
        // The shipped rules are left in the database here, unlike in the tests that clear it.
        openFromRoute();
        waitFor(() -> ServiceLocator.get(BackgroundTask.class).isLoaded);
        // Only this one folder was written, so the first uninstall item is this one.
        JunkItem wechat = ServiceLocator.get(BackgroundTask.class).getUninstallItems().get(0);
        // The display name comes from the shipped rules rather than the package manager.
        assertEquals("微信", wechat.getAppGarbageName());
        assertEquals(1234L, wechat.getGarbageSize());
    }

    @Test
    public void scan_putsAFolderNoAppClaimsOnceInTheOtherAdsGroup() throws Exception {
        // a rule of a package no app row names: its folder is left for the others group
        onWorker(() -> {
            // Removes the shipped rules, so only the two rows below take part in the scan.
            ScanResultStore.getDatabase().clearAllTables();
            // An ad rule for a package that no app row below names.
            ScanResultStore.getPackageStore().insert(rule(1, "com.example.other", "other/junk", CacheType.TYPE_AD));
            // The only app row, for a different package than the rule's.
            ScanResultStore.getAppInfoStore().insert(app(1, INSTALLED, "Notes"));
            return null;
        });
        File stray = new File(Environment.getExternalStorageDirectory(), "other/junk/banner.bin");
        stray.getParentFile().mkdirs();
        // 700 bytes under the rule's folder.
        java.nio.file.Files.write(stray.toPath(), new byte[700]);
        openFromRoute();
        BackgroundTask task = ServiceLocator.get(BackgroundTask.class);
        waitFor(() -> task.isLoaded);

        // The unclaimed folder ends up as the first ad item, the catch-all group.
        JunkItem others = task.getAdItems().get(0);
        assertEquals("其他广告垃圾", others.getAppGarbageName());
        // The folder appears once among the group's sub-items, not once per matching rule.
        assertEquals(1, task.groups.get(others).getSubGarbages().size());
    }

    @Test
    public void scan_withNothingToClean_opensTheCleanPageAtOnce() throws Exception {
        // No Junk is written here, so the scan has nothing to list.
        GarbageCleanActivity activity = openFromRoute();
        waitFor(() -> ServiceLocator.get(BackgroundTask.class).isLoaded);

        Intent next = waitForNextActivity();
        assertEquals("app.cleaner.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("key_module_type", 0));
        assertTrue(activity.isFinishing());
        // The clean page opened straight from the scan page; the result list never replaced it.
        assertTrue(current(activity) instanceof JunkScanFragment); // no result list
    }

    @Test
    public void rulesDatabase_storesAndReadsItsRows() throws Exception {
        List<GarbageFile> cacheRules = onWorker(() -> {
            ScanResultStore.getDatabase().clearAllTables(); // the shipped rules out
            // Has a cache type, so the per-package query for GONE must not return it.
            ScanResultStore.getPackageStore().insert(rule(1, INSTALLED, "tencent/cache", CacheType.TYPE_CACHE));
            // A rule with no type, to check that null survives the round trip.
            ScanResultStore.getPackageStore().insert(rule(2, GONE, "gone/data", null));
            ScanResultStore.getAppInfoStore().insert(app(1, INSTALLED, "Notes"));
            // Asks for GONE's rules only, on the worker thread the database needs.
            return ScanResultStore.getDatabase().getCacheDao().getGarbageFilesByPackage(GONE);
        });
        // Only the GONE row matches, so the list has one element.
        assertEquals(1, cacheRules.size());
        assertEquals("gone/data", cacheRules.get(0).getFilePath());
        // A null type is stored and read back as null, not as an empty value.
        assertNull(cacheRules.get(0).getGarbageType());

        // a new connection to the same file reads what the first stored
        ScanResultStore.database = null;
        // Both rows inserted earlier are read back through the new connection.
        List<GarbageFile> all = onWorker(() -> ScanResultStore.getPackageStore().queryAll());
        assertEquals(2, all.size());
        // The assertion expects rows in insertion order, so the row with id 1 comes first.
        assertEquals(CacheType.TYPE_CACHE.getStringValue(), all.get(0).getGarbageType());
        // The app row is looked up by package name.
        assertEquals("Notes", onWorker(() -> ScanResultStore.getDatabase().getScanDao().getAppNameByPackage(INSTALLED)));
        // A null package matches no row and gives null.
        assertNull(onWorker(() -> ScanResultStore.getDatabase().getScanDao().getAppNameByPackage(null)));

        onWorker(() -> {
            // clearAllTables empties every table, and the check below proves the rule rows went
            // with it.
            ScanResultStore.getDatabase().clearAllTables();
            return null;
        });
        assertTrue(onWorker(() -> ScanResultStore.getPackageStore().queryAll()).isEmpty());
    }

    // ---- helpers ----

    /** The test's storage: an .apk, an installed app's cache, a removed app's folder and a plain file. */
    private static final class Junk {
        final File root = Environment.getExternalStorageDirectory();
        /**
         * A stray .apk of 1000 bytes, counted with uninstalled junk.
         */
        final File apk = write("Download/old.apk", 1000);
        /**
         * Keeps the cache folder rather than the file, so tests can check whether the whole folder
         * was deleted.
         */
        final File cache = write("Android/data/" + INSTALLED + "/cache/img.bin", 2000).getParentFile();
        /**
         * Goes two levels up from files/save.bin to Android/data/com.example.gone, the removed
         * app's whole folder.
         */
        final File residue = write("Android/data/" + GONE + "/files/save.bin", 3000).getParentFile().getParentFile();
        /**
         * The ad folder near the top of storage, which the scan counts.
         */
        final File ad = write("tencent/ads/banner.bin", 700).getParentFile();
        /**
         * The ad folder four levels down, which the scan skips.
         */
        final File deepAd = write("a/b/c/ads/banner.bin", 900).getParentFile();
        /**
         * A plain document that no rule matches.
         */
        final File other = write("Documents/notes.txt", 500);

        /**
         * Field initializers run before this body, so the files exist before the package is
         * installed. The label "Notes" is the name the list rows show.
         */
        Junk() {
            PackageInfo info = new PackageInfo();
            info.packageName = INSTALLED;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = INSTALLED;
            info.applicationInfo.nonLocalizedLabel = "Notes";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }

        /**
         * Creates missing parent folders, then writes size zero bytes. A failure is rethrown
         * unchecked, so the method can be called from field initializers.
         */
        File write(String path, int size) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[size]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return file;
        }
    }

    /** The home header's way in: the route, then the activity it names. */
    private static GarbageCleanActivity openFromRoute() {
        // Opens by route path with an empty bundle, as the home header does, and checks that the
        // route names GarbageCleanActivity.
        ActivityStarter.startActivity(RuntimeEnvironment.getApplication(), new Bundle(), "/garbage_clean/garbage_clean");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GarbageCleanActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is only built here, not created, so the callback can be registered before
        // onCreate adds the scan fragment.
        ActivityController<GarbageCleanActivity> controller = Robolectric.buildActivity(GarbageCleanActivity.class, intent);
        // the scan page may already have made way for the result list when setup returns
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        if (f instanceof JunkScanFragment) {
                            scanPage = (JunkScanFragment) f;
                        }
                    }
                }, false);
        // setup runs the activity through create, start and resume.
        return controller.setup().get();
    }

    private static Fragment current(GarbageCleanActivity activity) {
        // Runs pending main-thread work, such as fragment transactions, before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static ScanResultFragment waitForResultList(GarbageCleanActivity activity) throws Exception {
        // current idles the looper on every poll, so a fragment swap posted from the scan is
        // applied in time.
        waitFor(() -> current(activity) instanceof ScanResultFragment);
        return (ScanResultFragment) current(activity);
    }

    private static Intent waitForNextActivity() throws Exception {
        // A one-element array holds the intent the lambda pops from the shadow application's
        // queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the list row whose name is the given text. */
    private static void clickRow(ScanResultFragment result, String name) {
        RecyclerView list = result.getView().findViewById(R.id.rv_content_list);
        // Gives the list a fixed 1080×1920 size. Without measure and layout it has no child views,
        // and no row could be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows laid out on screen are searched; a row scrolled out of view ends in the error
        // below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_junk_name);
            if (label != null && name.contentEquals(label.getText())) {
                list.getChildAt(i).performClick();
                // Lets the click's posted work run, so the checked sum is up to date when the
                // caller reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Runs the main looper (and its clock) while the scan's and clean's threads work. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 300 rounds, each with a 20 ms real sleep and 100 ms of looper time: about 6 s of
        // wall time and 30 s of looper clock.
        for (int i = 0; i < 300; i++) {
            if (done.call()) {
                return;
            }
            // The real sleep gives the background threads time to run.
            Thread.sleep(20);
            // Moves the paused main-looper clock forward and runs the messages that fall due,
            // including posts from the workers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }

    private static GarbageFile rule(long id, String packageName, String path, CacheType type) {
        GarbageFile rule = new GarbageFile();
        rule.setId(id);
        rule.setPackageName(packageName);
        rule.setFilePath(path);
        // A null type is stored as null, not as an empty value.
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
        // Each call gets a fresh single-thread executor. get blocks until the work is done and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
