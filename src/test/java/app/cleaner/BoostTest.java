/*
 * Robolectric tests for phone boost, CPU cool down and power save. Each test installs packages on
 * the shadow package manager, sets the running processes on the shadow activity manager and opens
 * a screen through its route. It then runs the main looper with waitFor until a flag on the
 * activity, or the next started activity of a class, shows that the work has ended. KillRecorder
 * replaces the activity manager's shadow for the whole class, so every kill request is recorded.
 * setUp clears that record and resets the shared singletons and statics that outlive a test. The
 * result page is found by class name among the started intents, and any others are skipped.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Phone boost, CPU cool down and power save, each opened by its route, on apps installed
 * through the package manager and processes set on the activity manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.KillRecorder.class)
public class BoostTest {

    /** The activity manager as Robolectric has it, keeping every package it was asked to kill. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it survives from test to test, which is why setUp clears it.
         * CopyOnWriteArrayList lets adds from any thread and reads in the asserts run without
         * conflict.
         */
        static final List<String> killed = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // The parent shadow still runs, so its own handling of the kill is kept.
            super.killBackgroundProcesses(packageName);
        }
    }

    /**
     * Class name of the result page every screen ends on. It is compared with the component of
     * each started intent.
     */
    static final String COMMON_CLEAN = "app.cleaner.CommonCleanActivity";

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        KillRecorder.killed.clear();
        // The shared services outlive a test: drop a scan an earlier test left running.
        ServiceLocator.get(ScanManager.class).finish();
        // Drops any app list an earlier select page handed to boost.
        BoostManager.getInstance().setAppList(null);
        // Clears the scan items a power save test left behind.
        BatteryLevelProvider.scanItems = null;
        // Sets the kept battery temperature back to -1, so a temperature the receiver kept in an
        // earlier test is not read.
        BatteryStats.getInstance().setTemperature(-1);
        // With no arguments this sets an empty process list, so each test sees only the processes
        // it sets itself.
        running();
        // Frames wait for the clock: the boost banner's loading rings animate without end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    void install(String packageName, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        // The label is "App " plus the last segment of the package name. Example: com.example.mail
        // gives "App mail", which the boost list test reads back.
        info.applicationInfo.nonLocalizedLabel = "App " + packageName.substring(packageName.lastIndexOf('.') + 1);
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Robolectric's package manager finds an icon by package name only where one was set.
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(system ? Color.GRAY : Color.BLUE));
    }

    void running(String... packageNames) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Process ids count up from 2000, one per package, and each process lists only its own
        // package.
        int pid = 2000;
        for (String name : packageNames) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, pid++, null);
            process.pkgList = new String[]{name};
            processes.add(process);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);
    }

    /** Runs the main looper, with the clock, until done (background work posts to it meanwhile). */
    static void waitFor(BooleanSupplier done) {
        // Allows up to 60 seconds of wall time. Each round sleeps 2 ms so background threads can
        // run, then moves the looper's clock 50 ms so delayed posts and animations step forward.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity started of the given class, past any other page (an ad's) started before it. */
    Intent waitForStarted(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the started-activity queue on every round. Intents of other classes are
            // dropped for good, so a later wait cannot find them.
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null;
                 intent = shadowOf(app).getNextStartedActivity()) {
                if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the route as the app does and builds the activity it started. */
    <T extends android.app.Activity> T open(String route, Class<T> type) {
        ActivityStarter.startActivity(app, null, route);
        Intent intent = waitForStarted(type.getName());
        // setup takes the activity through create, start, resume and visible, so the screen's work
        // starts before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void layout(RecyclerView list) {
        // Made 5000 pixels tall so every row of these short lists is laid out at once and
        // getChildAt can reach them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    /**
     * The temperature is in tenths of a degree, as BatteryManager reports it: 420 is 42.0. A
     * sticky broadcast stays readable by later registerReceiver calls with a null receiver.
     */
    void batteryTemperature(int tenths) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
    }

    @Test
    public void boostListsTheRunningAppsAndStopsExactlyThose() {
        install("com.example.mail", false);
        install("com.example.maps", false);
        install("com.example.idle", false);
        install("com.example.system", true);
        // Two user apps, one system app and this app's own package are running, while idle is
        // installed but not running. Only mail and maps may be listed or killed.
        running("com.example.mail", "com.example.maps", "com.example.system", app.getPackageName());

        BoostSelectActivity select = open("/boost/select", BoostSelectActivity.class);
        waitFor(() -> select.listLoaded);
        RecyclerView list = select.findViewById(R.id.rv_boost);
        layout(list);
        // The header with the app count, then one row per running app of the user.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_app_size)).getText().toString());
        List<String> names = new ArrayList<>();
        // Child 0 is the header, so names start at 1. They are compared as sets, so the order does
        // not matter.
        for (int i = 1; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("App mail", "App maps")), new HashSet<>(names));

        select.findViewById(R.id.btn_boost).performClick();
        // The select page starts boost. Its intent is built into an activity by hand, as open
        // does.
        BoostMainActivity boost = Robolectric.buildActivity(BoostMainActivity.class,
                waitForStarted(BoostMainActivity.class.getName())).setup().get();
        waitFor(() -> boost.isKilling);
        // The set check together with the size check means each of the two packages was killed
        // exactly once.
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps")), new HashSet<>(KillRecorder.killed));
        assertEquals(2, KillRecorder.killed.size());

        Intent result = waitForStarted(COMMON_CLEAN);
        // Boost reports module type 1 to the result page. The cool down and power save tests below
        // expect 3 and 7.
        assertEquals(1, result.getIntExtra("key_module_type", -1));
        assertTrue(boost.isFinishing());
        // The home boost card reads the memory share the boost showed.
        assertEquals(boost.randomPercent + "%", VirusSettings.getBoostRamText());
    }

    @Test
    public void boostOpenedWithoutAListScansTheRunningAppsItself() {
        install("com.example.chat", false);
        install("com.example.idle", false);
        running("com.example.chat");

        // The notification's way in: no select page handed a list over.
        BoostMainActivity boost = open("/boost/boost", BoostMainActivity.class);
        // With no list handed over, the kills must come from the running processes: chat only, not
        // idle.
        waitFor(() -> boost.isKilling);
        assertEquals(Arrays.asList("com.example.chat"), KillRecorder.killed);
        assertEquals(1, waitForStarted(COMMON_CLEAN).getIntExtra("key_module_type", -1));
    }

    @Test
    public void coolDownCountsFromTheBatteryTemperatureAndEndsWithTheResult() {
        // The battery reads 42.0 degrees.
        batteryTemperature(420);

        CoolDownActivity cool = open("/cool_down/cool_down", CoolDownActivity.class);
        Intent result = waitForStarted(COMMON_CLEAN);
        // The count went up to the battery's 42.0 and down by the drop the summary tells.
        assertEquals(String.format("%.1f", 42.0 - cool.targetTemp), cool.pageKey);
        assertEquals(3, result.getIntExtra("key_module_type", -1));
        // The summary is filled from the same targetTemp the count dropped by.
        assertEquals(app.getString(R.string.cooldown_result_summary, cool.targetTemp),
                result.getStringExtra("common_clean_arg_summary"));
    }

    @Test
    public void coolDownTakesTheTemperatureTheBatteryReceiverKept() {
        // No sticky battery intent: only the receiver heard the broadcast.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // 370 tenths is 37.0 degrees, given straight to the receiver.
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 370);
        new BatteryChangeReceiver().onReceive(app, battery);

        CoolDownActivity cool = open("/cool_down/cool_down", CoolDownActivity.class);
        // The count up ended (the cooling began) at the temperature the receiver kept.
        waitFor(() -> cool.tempCoolAnimator != null);
        assertEquals(37.0f, (Float) cool.tempRiseAnimator.getAnimatedValue(), 0.001f);
    }

    @Test
    public void coolDownStopsTheRunningAppsOfTheUser() {
        batteryTemperature(400);
        install("com.example.game", false);
        install("com.example.idle", false);
        install("com.example.system", true);
        running("com.example.game", "com.example.system");

        CoolDownActivity cool = open("/cool_down/cool_down", CoolDownActivity.class);
        // Waits for the first kill. The record must then hold game alone, with system and idle
        // skipped.
        waitFor(() -> !KillRecorder.killed.isEmpty());
        assertEquals(Arrays.asList("com.example.game"), KillRecorder.killed);
        assertNotNull(cool);
    }

    @Test
    public void powerSaveShowsEachRunningAppThenTheResult() {
        install("com.example.video", false);
        install("com.example.music", false);
        running("com.example.video", "com.example.music");

        PowerSaveActivity save = open("/save_power/save_power", PowerSaveActivity.class);
        // icons is set when the app scan ends, with one icon per running user app.
        waitFor(() -> save.icons != null);
        assertEquals(2, save.icons.size());
        Intent result = waitForStarted(COMMON_CLEAN);
        // "2/2" shows both apps were stepped through before the result page opened.
        assertEquals("2/2", save.scanText.getText().toString());
        assertEquals(7, result.getIntExtra("key_module_type", -1));
        // The title is filled with the count of apps shown.
        assertEquals(app.getString(R.string.powersave_result_title, 2), result.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void bannerRingDetachedAndAttachedAgainStillAnimates() {
        // A plain activity gives the page a window to attach to, and a FrameLayout serves as the
        // page's parent.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout pager = new android.widget.FrameLayout(activity);
        activity.setContentView(pager);
        ScanItem2 item = new ScanItem2("com.example.mail", "App mail", new ColorDrawable(Color.BLUE));
        BannerImageAdapter adapter = new BannerImageAdapter(Arrays.asList(item));
        // Creates and binds one page by hand, as the banner would.
        BannerImageAdapter.BannerHolder page = adapter.onCreateHolder(pager, 0);
        pager.addView(page.itemView);
        adapter.onBindView(page, item, 0, 1);
        // a frame puts the page in the window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // After one looper frame, the page is in the window.
        assertTrue(page.container.isAttachedToWindow());

        // The banner recycles the page: out of the window and back in, without a new bind.
        pager.removeView(page.itemView);
        pager.addView(page.itemView);
        // After coming back without a new bind, the ring must still have DEFAULT_COUNT children
        // and still be running.
        assertEquals(CircleLoadingView.DEFAULT_COUNT, page.container.getChildCount());
        assertTrue(page.container.isRunning());
    }

    @Test
    public void powerSaveWithNoAppToShowStillEndsWithTheResult() {
        // Nothing is installed or running, since setUp set an empty process list, yet the result
        // page must still open.
        PowerSaveActivity save = open("/save_power/save_power", PowerSaveActivity.class);
        Intent result = waitForStarted(COMMON_CLEAN);
        assertTrue(save.icons.isEmpty());
        assertEquals(7, result.getIntExtra("key_module_type", -1));
    }
}
