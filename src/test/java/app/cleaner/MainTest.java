/*
 * Exercises the main shell as a user reaches it: the splash hands off to MainActivity, its three
 * tabs and the double-back exit page, shortcut actions, the home header, the home card list, the
 * tool rows, the profile figures, the clean-page launcher, the storage-permission gate, the
 * settings switch and the about screen. startMain pauses the Choreographer, so frames advance only
 * when settle or idleFor moves the main-looper clock; layOut then measures the screen by hand.
 * showTab taps a bottom-bar tab and picks the added fragment out of the card cache. Each started
 * activity is read from the shadow application's queue, and the tests drain that queue before the
 * tap they check. setUp releases the shared permission store before every test.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission store is a single shared instance, released here so the gate tests do not
        // see each other's state.
        PermissionStore.getInstance().release();
    }

    private Intent nextStarted() {
        // Pops the oldest activity start recorded by the shadow application, or null when there is
        // none.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    // ---- main shell and its tabs, as the launcher reaches them ----

    private MainActivity startMain(Intent intent) {
        // Frames wait for the clock: the home screen's endless button animations would otherwise
        // run frame after frame without time passing.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // setup takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Lets a few frames pass: pending work, layout and drawing. */
    private static void settle() {
        // 100 ms of looper time runs pending messages and any frames due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** With frames paused no layout pass comes by itself: the screen is laid out here. */
    private static void layOut(MainActivity main) {
        // Uses the width and height the decor view already has and lays it out at exactly that
        // size.
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** The tab's fragment once the bottom bar selected it. */
    private Fragment showTab(MainActivity main, int index, Class<?> type) {
        // A tap on the bottom bar's tab view, as a user would make it.
        main.tabHelper.getBottomBar().tabViews.get(index).performClick();
        settle();
        layOut(main);
        Fragment shown = null;
        // Checks every cached fragment and keeps the last one of the type that is added and not
        // detached. Null means the tab never showed.
        for (Fragment fragment : main.getCardCache().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isDetached()) {
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void splashOpensMainWhoseThreeTabsShowAndBackTwiceShowsExitPage() {
        // Records the user's agreement before the splash starts.
        AppConfig.onAgreed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash's ad wait run out, after which it opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(SplashActivity.AD_WAIT_MILLIS));
        Intent home = nextStarted();
        assertEquals("app.cleaner.MainActivity", target(home));
        assertTrue(splash.isFinishing());

        MainActivity main = startMain(home);
        // The bottom bar has exactly three tabs.
        assertEquals(3, main.tabHelper.getTabs().size());
        assertTrue(showTab(main, 0, HomeFragment.class) != null);
        assertTrue(showTab(main, 1, ToolHomeFragment.class) != null);
        assertTrue(showTab(main, 2, ProfileFragment.class) != null);
        // The last tab tapped above was index 2.
        assertEquals(2, main.getCurrentTabIndex());

        // The first back only shows the exit toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.exitPage.getVisibility());
        // A second back within the interval opens the exit page.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.exitPage.getVisibility());
        // After the exit page's time the app goes to the background on its first tab, unfinished.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MainActivity.DOUBLE_BACK_INTERVAL));
        // The time has passed, so the shell is back on tab 0 and was not finished.
        assertEquals(0, main.getCurrentTabIndex());
        assertFalse(main.isFinishing());
    }

    @Test
    public void splashWithItsPlacementSwitchedOffOpensMainAtOnce() {
        AppConfig.onAgreed();
        // Stores an enable config that switches the splash placement off, so the splash has no ad
        // to wait for.
        PrefsProvider.getPreferences().edit().putString(AdControlConfig.KEY_IN_ENABLE, "{\"sp_e\":{\"0001\":0}}").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The main screen starts during setup itself, with no looper time needed.
        assertEquals("app.cleaner.MainActivity", target(nextStarted()));
    }

    @Test
    public void shortcutActionForwardsToItsTool() {
        // Action "7" is turned into the power-save tool with module type 7.
        startMain(new Intent(app, MainActivity.class).setAction("7"));
        Intent intent = nextStarted();
        assertEquals("app.cleaner.PowerSaveActivity", target(intent));
        assertEquals(7, intent.getIntExtra("key_module_type", -1));
    }

    @Test
    public void shortcutTappedWhileTheMainScreenRunsOpensThatTool() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("7"));
        // Paused before setup, as in startMain.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        main.setup();
        settle();
        // Discards the forward made for the first intent's action "7".
        nextStarted();
        // A new intent while the screen is running is handled too: action "1" opens boost with
        // module type 1.
        main.newIntent(new Intent(app, MainActivity.class).setAction("1"));
        Intent intent = nextStarted();
        assertEquals("app.cleaner.BoostSelectActivity", target(intent));
        assertEquals(1, intent.getIntExtra("key_module_type", -1));
    }

    @Test
    public void homeHeaderCircleGoesThroughGateAndGridCellOpensItsRoute() {
        // 8 GiB total with 2 GiB free means 6/8 = 75% in use.
        setMemory(8L << 30, 2L << 30);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View home = showTab(main, 0, HomeFragment.class).getView();
        // The boost cell shows the memory in use.
        assertEquals(app.getString(R.string.home_function_boost_summary, 75, "%"),
                ((TextView) home.findViewById(R.id.tv_oneKeyContent)).getText().toString());
        // Drains the starts the home screen made on its way up, so the next read belongs to the
        // click.
        while (nextStarted() != null) { }

        home.findViewById(R.id.layout_virus).performClick();
        assertEquals("app.cleaner.VirusScanActivity", target(nextStarted()));

        View clean = home.findViewById(R.id.one_key_circle).findViewById(R.id.btn_clean);
        // Without the storage permission, the first tap stops at the permission screen.
        clean.performClick();
        assertEquals("app.cleaner.StoragePermissionActivity", target(nextStarted()));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission held, the same button opens the junk scan.
        clean.performClick();
        assertEquals("app.cleaner.GarbageCleanActivity", target(nextStarted()));
    }

    @Test
    public void homeHeaderKeepsTheScannedJunkAfterItsRefresh() throws Exception {
        // A fresh task, so the header reads this test's scan.
        ServiceLocator.services.remove(BackgroundTask.class);
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/big.apk");
        apk.getParentFile().mkdirs();
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(apk, "rw")) {
            // setLength makes a 40 MiB file without writing its bytes.
            file.setLength(40L << 20);
        }
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        HomeTopCircleView circle = showTab(main, 0, HomeFragment.class).getView().findViewById(R.id.one_key_circle);
        // Up to 200 rounds of 50 ms while the scan runs in the background.
        for (int wait = 0; wait < 200 && !ServiceLocator.get(BackgroundTask.class).isLoaded; wait++) {
            Thread.sleep(50);
            settle();
        }
        // The header's 5 s refresh comes by after the scan: the scanned 40 MB stay to be cleaned.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The 40 MiB .apk is shown as "40.0".
        assertEquals("40.0", circle.sizeText.getText().toString());
        assertEquals("立即清理", circle.cleanButton.getText().toString());
    }

    @Test
    public void phoneScanPutsCardsOnHomeListAndBoostCardOpensBoost() throws Exception {
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        HomeFragment home = (HomeFragment) showTab(main, 0, HomeFragment.class);
        BoostAdapter list = home.getItemAdapter();
        // The fragment's start runs the phone scan in the background; its states add the cards.
        MainCommonItem boost = null;
        // Up to 200 rounds, each with a real sleep for the scan thread and a settle that delivers
        // its states.
        for (int wait = 0; wait < 200 && boost == null; wait++) {
            Thread.sleep(50);
            settle();
            // Positions 0 and 1 are not searched.
            for (int i = 2; i < list.getItemCount(); i++) {
                if (list.getItem(i) instanceof BoostItem) {
                    boost = (MainCommonItem) list.getItem(i);
                }
            }
        }
        assertTrue(boost != null);
        RecyclerView rows = home.getView().findViewById(R.id.rv_home_clean);
        // The card's position in the adapter's own item list.
        int position = BoostAdapter.getItems(list).indexOf(boost);
        // Scrolls and lays out, so a view exists at that position; findViewByPosition would
        // otherwise return null.
        rows.scrollToPosition(position);
        layOut(main);
        View card = rows.getLayoutManager().findViewByPosition(position);
        // No boost ran yet: the card warns.
        assertEquals(app.getString(R.string.main_suggest_card_boost_title_danger_new),
                ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // Drains earlier starts, so the next read is the card's click.
        while (nextStarted() != null) { }
        card.performClick();
        assertEquals("app.cleaner.BoostSelectActivity", target(nextStarted()));
    }

    @Test
    public void toolRowsOpenTheirRoutes() {
        // Held from the start, so the tool clicks below find it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View tools = showTab(main, 1, ToolHomeFragment.class).getView();
        while (nextStarted() != null) { }

        tools.findViewById(R.id.tool_group_btn_optim).performClick();
        assertEquals("app.cleaner.OptimizationActivity", target(nextStarted()));
        tools.findViewById(R.id.tool_group_btn_unapp).performClick();
        assertEquals("app.cleaner.AppUninstallActivity", target(nextStarted()));
        tools.findViewById(R.id.tool_group_btn_video).performClick();
        Intent category = nextStarted();
        assertEquals("app.cleaner.SpaceFileCategoryPage", target(category));
        // The video row opens the file category page with category type 5.
        assertEquals(5, category.getIntExtra("category_type", -1));
    }

    @Test
    public void profileShowsDeviceFiguresAndOpensFeedback() throws Exception {
        // The number of apps counted before the two packages below are installed.
        int before = AppConfig.getAppList().size();
        shadowOf(app.getPackageManager()).installPackage(packageInfo("org.example.user", 0));
        // A system-flagged package, which must not raise the count.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("org.example.system", ApplicationInfo.FLAG_SYSTEM));
        android.os.BatteryManager battery = (android.os.BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // Sets the battery capacity to 64, shown as "64%".
        shadowOf(battery).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        setMemory(8L << 30, 2L << 30);

        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View profile = showTab(main, 2, ProfileFragment.class).getView();
        assertEquals(Build.BRAND + "  " + Build.MODEL,
                ((TextView) profile.findViewById(R.id.profile_my_phone)).getText().toString());
        // Only the user package adds to the count, giving before + 1.
        assertEquals(String.valueOf(before + 1),
                ((TextView) profile.findViewById(R.id.profile_app_size_content)).getText().toString());
        assertEquals("64%", ((TextView) profile.findViewById(R.id.profile_electricity_content)).getText().toString());
        // 8 GiB total with 2 GiB free from setMemory gives 75%.
        assertEquals("75%", ((TextView) profile.findViewById(R.id.profile_ram_content)).getText().toString());
        while (nextStarted() != null) { }

        profile.findViewById(R.id.profile_btn_problem).performClick();
        Intent feedback = nextStarted();
        assertEquals("app.cleaner.FeedbackPage", target(feedback));
        FeedbackPage page = Robolectric.buildActivity(FeedbackPage.class, feedback).setup().get();
        assertFalse(page.isFinishing());
    }

    private void setMemory(long total, long available) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Sizes in bytes, as the shadow ActivityManager hands them back.
        memory.totalMem = total;
        memory.availMem = available;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private static PackageInfo packageInfo(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }

    // ---- clean-page launcher ----

    @Test
    public void launcherOpensAlreadyCleanPageWithinInterval() {
        // The last boost was 60 s ago, within the interval, so the already-clean page opens.
        PrefsHelper.putLong("key_last_boost_time", System.currentTimeMillis() - 60_000L);
        CleanNavigator.openCleanPage("main_page", "main_my", "key_last_boost_time", "/boost/select",
                R.string.boost_title, R.string.boost_result_clean_title, R.string.boost_result_clean_summary, 1);
        Intent intent = nextStarted();
        assertEquals("app.cleaner.CommonCleanActivity", target(intent));
        // The clean page takes the navigation title from the given string resource.
        assertEquals(app.getString(R.string.boost_title), intent.getStringExtra("common_clean_arg_nav_title"));
        assertEquals(1, intent.getIntExtra("key_module_type", -1));
    }

    @Test
    public void launcherOpensToolAfterInterval() {
        // Six minutes ago, past the interval, so the boost tool's route opens instead.
        PrefsHelper.putLong("key_last_boost_time", System.currentTimeMillis() - 6 * 60_000L);
        CleanNavigator.openCleanPage("main_page", "main_my", "key_last_boost_time", "/boost/select",
                R.string.boost_title, R.string.boost_result_clean_title, R.string.boost_result_clean_summary, 1);
        Intent intent = nextStarted();
        assertEquals("app.cleaner.BoostSelectActivity", target(intent));
        assertEquals(1, intent.getIntExtra("key_module_type", -1));
    }

    // ---- storage-permission gate ----

    /** Records the context each grant reached it with. */
    private static final class GrantRecorder implements ActionCallback {
        final List<Context> grants = new ArrayList<>();

        @Override
        public void onContextReady(Context context) {
            grants.add(context);
        }
    }

    @Test
    public void gateOpensPermissionScreenThenRunsActionOnGrant() {
        GrantRecorder action = new GrantRecorder();
        // Nothing is granted yet, so the gate opens its permission screen.
        PermissionHelper2.requestStoragePermission(app, action, "main_page", "main_tools");
        Intent intent = nextStarted();
        assertEquals("app.cleaner.StoragePermissionActivity", target(intent));
        // The action must wait until permission is granted.
        assertTrue(action.grants.isEmpty());

        ActivityController<StoragePermissionActivity> controller =
                Robolectric.buildActivity(StoragePermissionActivity.class, intent).setup();
        StoragePermissionActivity screen = controller.get();
        // The screen's button makes the runtime request through a headless fragment.
        screen.findViewById(R.id.per_sd_btn).performClick();
        // Runs the posted work so the request is made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grantThroughSystem(screen, PackageManager.PERMISSION_GRANTED);

        // The action runs exactly once after the grant.
        assertEquals(1, action.grants.size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gateRunsActionAtOnceWhenGranted() {
        // The permission is already held before the gate is asked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GrantRecorder action = new GrantRecorder();
        PermissionHelper2.requestStoragePermission(app, action, "main_page", "main_tools");
        // The action ran right away with the application context, and no screen was opened.
        assertEquals(Collections.singletonList((Context) app), action.grants);
        assertNull(nextStarted());
    }

    @Test
    public void gateSendsToSettingsAfterPermanentDenial() {
        GrantRecorder action = new GrantRecorder();
        PermissionHelper2.requestStoragePermission(app, action, "main_page", "main_tools");
        StoragePermissionActivity screen =
                Robolectric.buildActivity(StoragePermissionActivity.class, nextStarted()).setup().get();
        screen.findViewById(R.id.per_sd_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No rationale any more: the user refused for good.
        grantThroughSystem(screen, PackageManager.PERMISSION_DENIED);

        assertTrue(PrefsHelper.getBoolean(PermissionStore.KEY_STORAGE_PENDING, false));
        // The user is sent to the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertTrue(action.grants.isEmpty());

        // Back from the settings with the permission held: the waiting action runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // onResume is called by hand, as the return from settings would call it.
        screen.onResume();
        // The waiting action runs once and the pending flag is cleared.
        assertEquals(1, action.grants.size());
        assertFalse(PrefsHelper.getBoolean(PermissionStore.KEY_STORAGE_PENDING, true));
    }

    /** Answers the runtime request the screen's headless fragment made, as the system would. */
    private void grantThroughSystem(StoragePermissionActivity screen, int result) {
        // Robolectric records the runtime request as a started activity with the
        // request-permissions action.
        Intent request = nextStarted();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // The grant is made before the result is delivered, so a permission check in the callback
        // sees it held.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionFragment fragment = null;
        // The platform fragment manager, where the screen keeps its headless fragment.
        for (android.app.Fragment added : screen.getFragmentManager().getFragments()) {
            if (added instanceof PermissionFragment) {
                fragment = (PermissionFragment) added;
            }
        }
        // Uses the request code from the fragment's own arguments, so the result matches the
        // request it made.
        fragment.onRequestPermissionsResult(fragment.getArguments().getInt(PermissionFragment.KEY_REQUEST_CODE),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    // ---- settings and about ----

    @Test
    public void settingSwitchTurnsTheOngoingNotificationOffAndOn() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch notify = screen.findViewById(R.id.notify_function);
        // The notification is on by default, and the switch shows it.
        assertTrue(notify.isChecked());
        // Switching the notification off also stops the ongoing service.
        notify.performClick();
        assertFalse(NotifySdk.isNotifyEnabled(app));
        assertEquals(OngoingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A new screen, like the next start, keeps it off.
        Switch again = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.notify_function);
        assertFalse(again.isChecked());
        // Clears earlier starts, so the next started service is the one this click made.
        shadowOf(app).clearStartedServices();
        again.performClick();
        // Switching it back on starts the service again.
        assertEquals(OngoingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        screen.findViewById(R.id.about_we).performClick();
        assertEquals("app.cleaner.AboutActivity", target(nextStarted()));
    }

    @Test
    public void aboutShowsPackageVersionAndOpensPrivacy() throws Exception {
        // The manifest's versionName.
        String version = "1.0";
        // The version shown on screen must match the manifest value.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.about_version)).getText().toString();
        // The text is the about_version string formatted with that version.
        assertEquals(app.getString(R.string.about_version, version), shown);

        screen.findViewById(R.id.about_privacy).performClick();
        Intent intent = nextStarted();
        assertEquals("app.cleaner.UserWebViewActivity", target(intent));
        // The privacy page opens in the in-app web view, with a URL that contains "privacy".
        assertTrue(intent.getStringExtra("url").contains("privacy"));
    }
}
