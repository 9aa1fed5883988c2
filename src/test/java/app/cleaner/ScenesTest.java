/*
 * Drives the app's start-up under Robolectric and checks what follows from it. The start brings up
 * a foreground ongoing service whose notification buttons open tools. System broadcasts (battery
 * level, power plug, screen on, package added) open scene pages, and the tests step each scene
 * through to its result page. All tests share process-wide static state: the once-only start
 * flags, the scheduler's showing flag and last show time, and the held ongoing prefs, which
 * resetOnceFlags restores before the class and after every test. Scene pages need
 * AppConfig.onAgreed() first and a notify config whose hours cover the current time.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The ongoing notification and the scene triggers, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    /**
     * The start-up work runs once per process (its flags are static); Robolectric keeps one process
     * for all tests, so each test gets a fresh process's flags back before the next app starts.
     */
    @BeforeClass
    public static void freshProcess() {
        resetOnceFlags();
    }

    /** Scene pages keep to the notify config's hours (8 to 22 by default): the tests' config takes in the whole day. */
    @Before
    public void wholeDay() {
        // commit() writes synchronously, so the config is in place before the test body sends its
        // first broadcast.
        PrefsProvider.getPrefs().edit().putString(NotifyConfig.CONF_NAME, WHOLE_DAY).commit();
    }

    /**
     * Hours 0 to 24 open the show window to every hour, so no test's outcome depends on the time
     * of day it runs.
     */
    static final String WHOLE_DAY = "{\"key_notification_show_min_time\":0,\"key_notification_show_max_time\":24}";

    @After
    public void tearDown() {
        // Clears the flags again so one test's started service, showing page or show time cannot
        // carry into the next test's start.
        resetOnceFlags();
    }

    /**
     * Every static flag that a start sets must be reset here, or later tests begin with an
     * already-started state and their triggers do nothing.
     */
    private static void resetOnceFlags() {
        NotifySdk.initialized = false;
        MonitorManager.INSTANCE.started = false;
        SceneScheduler.INSTANCE.showing = false;
        SceneScheduler.INSTANCE.lastShowTime = 0L;
        OngoingPrefs.prefs = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper without moving its clock; delayed
        // work needs idleFor instead, as the screen-on test does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Pops one recorded started activity per call, so each call consumes it; null means
        // nothing was started since the last pop.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Pops the services the start asked for until it finds the ongoing one, skipping and consuming
     * any others, and runs it through create and onStartCommand so it posts its notification.
     */
    private static OngoingService startedOngoingService() {
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            if (OngoingService.class.getName().equals(service.getComponent().getClassName())) {
                // startCommand(0, 1) passes flags 0 and start id 1, as a first start would.
                return Robolectric.buildService(OngoingService.class, service).create().startCommand(0, 1).get();
            }
        }
        // Null when the start never asked for the ongoing service; callers assert on this.
        return null;
    }

    @Test
    public void startPostsOngoingNotification() {
        OngoingService service = startedOngoingService();
        assertNotNull("the start did not start the ongoing service", service);
        // This is the notification the service handed to startForeground.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(OngoingConstants.CHANNEL_ID, notification.getChannelId());
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // The same notification must also be found among those posted under NOTIFY_ID.
        assertNotNull(shadowOf(manager).getNotification(OngoingConstants.NOTIFY_ID));
    }

    @Test
    public void notificationButtonOpensItsTool() {
        Notification notification = shadowOf(startedOngoingService()).getLastForegroundNotification();
        // Inflates the notification's RemoteViews into a throwaway parent so a button's click can
        // be fired as a user would fire it.
        View views = notification.contentView.apply(app(), new FrameLayout(app()));
        views.findViewById(R.id.rl_notify_cpu_cool).performClick();
        // The click's intent is delivered through the looper, so it must be idled before the
        // started activity is read.
        idle();
        Intent tool = nextStarted();
        assertEquals("app.cleaner.CoolDownActivity", tool.getComponent().getClassName());
        assertEquals(PageIds.NOTIFICATION_PAGE, tool.getStringExtra(PageIds.FROM_SOURCE));
    }

    /**
     * Builds a battery-changed broadcast carrying only level and temperature; BatteryManager gives
     * temperature in tenths of a degree Celsius, so 300 is 30.0 degrees.
     */
    private static Intent batteryAt(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
    }

    @Test
    public void lowBatteryOpensPowerSaveScene() {
        // Scene pages open only after consent, so the test agrees first.
        AppConfig.onAgreed();
        // A level of 15 counts as low, while 80 in the next test does not, so the threshold lies
        // between them.
        app().sendBroadcast(batteryAt(15));
        idle();
        Intent scene = nextStarted();
        assertEquals("app.cleaner.PowerSaveActivity2", scene.getComponent().getClassName());
        // The scene tags its page id under ROOT_FROM_SOURCE, unlike the notification tool, which
        // uses FROM_SOURCE.
        assertEquals(PageIds.SCENES_POWER_LOW_PAGE, scene.getStringExtra(PageIds.ROOT_FROM_SOURCE));
    }

    @Test
    public void fullBatteryReportOpensNothing() {
        AppConfig.onAgreed();
        app().sendBroadcast(batteryAt(80));
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void scenePagesOneAtATimeAndKeepTheNotifyInterval() {
        AppConfig.onAgreed();
        // Plugging in opens the first scene and marks a page as showing.
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertNotNull(nextStarted());
        // Past the notify config's (default) ten minutes, but the page is still showing.
        SceneScheduler.INSTANCE.lastShowTime -= 10 * 60 * 1000L;
        // With ten minutes taken off lastShowTime the interval has passed, so only the showing
        // flag can block this second trigger.
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertNull("a scene page opened over an unconsumed one", nextStarted());
        // Posting the consumed event frees the scheduler for the next page.
        LiveEventBus.get(EventKeys.KEY_EVENT_SCENES_CONSUMED, Boolean.class).post(false);
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(PageIds.SCENES_POWER_LOW_PAGE, nextStarted().getStringExtra(PageIds.ROOT_FROM_SOURCE));
        // An ad on its result page, then the page consumed: the wait restarts from the ad.
        SceneScheduler.INSTANCE.lastShowTime -= 10 * 60 * 1000L;
        // The reset event restarts the wait from now, undoing the ten minutes just taken off.
        LiveEventBus.get(EventKeys.KEY_EVENT_SCENES_RESET_SHORT_TIME, Boolean.class).post(false);
        // Consumed is posted after the reset, so the showing flag is clear and only time can block
        // the next trigger.
        LiveEventBus.get(EventKeys.KEY_EVENT_SCENES_CONSUMED, Boolean.class).post(false);
        // Nine minutes after the reset is one short of the ten-minute interval, so the next
        // trigger must still be refused.
        SceneScheduler.INSTANCE.lastShowTime -= 9 * 60 * 1000L;
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertNull("a scene page opened within the notify interval after an ad", nextStarted());
        // One more minute makes ten, which the interval allows.
        SceneScheduler.INSTANCE.lastShowTime -= 60 * 1000L;
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertNotNull(nextStarted());
    }

    @Test
    public void noScenePageOverTheConsentScreen() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Launching through the package's launch intent without consent sends the splash screen on
        // to the consent screen.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(UserWarrantActivity.class.getName(), nextStarted().getComponent().getClassName());
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // With consent still pending, the power trigger must open nothing.
        assertNull("a scene page opened before consent", nextStarted());
    }

    @Test
    public void noScenePageWithTheNotifyConfigOff() {
        AppConfig.onAgreed();
        // Replaces the whole-day config with one that only sets the enable flag to false, so that
        // flag alone must block the page.
        PrefsProvider.getPrefs().edit().putString(NotifyConfig.CONF_NAME, "{\"key_notification_enable\":false}").commit();
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertNull("a scene page opened with the notify config off", nextStarted());
    }

    /** Runs the main looper in 100 ms steps until the page starts its next page. */
    private static Intent nextStartedBy(android.app.Activity page) {
        // 100 steps of 100 ms give the page up to ten simulated seconds; checking before the first
        // idle catches a page that started its next one during setup.
        for (int i = 0; i < 100; i++) {
            // Reads the page's own started activities, not the application's.
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void screenOnOpensOptimizationSceneThatEndsOnItsResultPage() {
        AppConfig.onAgreed();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Advances the clock three seconds so delayed work posted by the screen-on handling can
        // run; idle() alone runs only work already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent scene = nextStarted();
        assertEquals(OptimizationScenesActivity.class.getName(), scene.getComponent().getClassName());
        OptimizationScenesActivity page = Robolectric.buildActivity(OptimizationScenesActivity.class, scene).setup().get();

        Intent result = nextStartedBy(page);
        assertNotNull("the optimization scene never opened its result page", result);
        assertEquals(OptScenesResultPage.class.getName(), result.getComponent().getClassName());
        // The result page must be told it was opened from the notify path and from the lag scene.
        assertEquals(OpenTypeKeys.OPEN_TYPE_FROM_NOTIFY, result.getIntExtra("args_open_type_i", 0));
        assertEquals(PageIds.SCENES_LAG_PAGE, result.getStringExtra("ROOT_FROM_SOURCE"));
        // The scene page must be finishing once it hands over to its result page.
        assertTrue(page.isFinishing());
        OptScenesResultPage resultPage = Robolectric.buildActivity(OptScenesResultPage.class, result).setup().get();
        // The result page must show the title it received in its intent.
        assertEquals(result.getStringExtra("common_clean_result_arg_title"),
                ((TextView) resultPage.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void powerSaveSceneEndsOnItsResultPage() {
        AppConfig.onAgreed();
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        Intent scene = nextStarted();
        assertEquals("app.cleaner.PowerSaveActivity2", scene.getComponent().getClassName());
        assertEquals(OpenTypeKeys.OPEN_TYPE_FROM_NOTIFY, scene.getIntExtra(OpenTypeKeys.ARGS_OPEN_TYPE, 0));
        assertEquals(PageIds.SCENES_BATTERY_FAST_PAGE, scene.getStringExtra(PageIds.ROOT_FROM_SOURCE));
        PowerSaveActivity2 page = Robolectric.buildActivity(PowerSaveActivity2.class, scene).setup().get();

        Intent result = nextStartedBy(page);
        assertNotNull("the power-save scene never opened its result page", result);
        assertEquals(PowerSaveScenesResultPage.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("key_module_type", 0));
        assertEquals(PageIds.SCENES_BATTERY_FAST_PAGE, result.getStringExtra("ROOT_FROM_SOURCE"));
        assertTrue(page.isFinishing());
        // A nonzero last save time shows the scene ran to the end.
        assertTrue(PrefsHelper.getLong("key_last_save_power_time", 0L) > 0L);
        // Building the result page from this intent must not throw.
        Robolectric.buildActivity(PowerSaveScenesResultPage.class, result).setup();
    }

    @Test
    public void virusSceneEndsOnItsResultPage() {
        AppConfig.onAgreed();
        // Fakes a newly installed package with a label so the package-added broadcast has
        // something to look up.
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.fresh";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Fresh";
        shadowOf(app().getPackageManager()).installPackage(info);
        // The data URI carries the package name in the package: scheme, as the system's
        // package-added broadcast does.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        idle();
        // The watcher must have resolved the label through the package manager.
        assertEquals("Fresh", PackageWatcher.getLastAppLabel());
        Intent scene = nextStarted();
        assertEquals("app.cleaner.VirusScenesActivity", scene.getComponent().getClassName());
        VirusScenesActivity page = Robolectric.buildActivity(VirusScenesActivity.class, scene).setup().get();

        // No protection is on yet, so the scan lists its risks on the detail page.
        Intent detail = nextStartedBy(page);
        assertNotNull("the virus scene never opened its detail page", detail);
        assertEquals(VirusDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertTrue(page.isFinishing());
        VirusDetailActivity2 detailPage = Robolectric.buildActivity(VirusDetailActivity2.class, detail).setup().get();

        Intent transition = nextStartedBy(detailPage);
        assertNotNull("the virus detail page never opened its transition page", transition);
        assertEquals(VirusTransitionScenesActivity.class.getName(), transition.getComponent().getClassName());
        Robolectric.buildActivity(VirusTransitionScenesActivity.class, transition).setup();
        // The scene's full-screen ad comes before the result page; the user closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the virus transition page showed no ad before its result", ad);
        // Dismissing the ad is what lets the transition page open its result.
        ad.dismiss();
        idle();

        // Read from the application's queue, since the result is started after the ad closes
        // rather than during setup.
        Intent result = nextStarted();
        assertNotNull("the virus transition page never opened its result page", result);
        assertEquals(VirusScenesResultPage.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("key_module_type", 0));
        // The root source must pass unchanged from the detail page to the result page.
        assertEquals(detail.getStringExtra("ROOT_FROM_SOURCE"), result.getStringExtra("ROOT_FROM_SOURCE"));
        Robolectric.buildActivity(VirusScenesResultPage.class, result).setup();
    }
}
