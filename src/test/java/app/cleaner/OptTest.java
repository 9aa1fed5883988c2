/*
 * Drives the optimization, security check, permission list, reward table and privacy detail
 * screens through their own code under Robolectric. Helpers install packages into the shadow
 * package manager, route paths through ActivityStarter and move the paused main looper frame by
 * frame. They also lay out RecyclerViews at a fixed size so rows exist to inspect. setUp finishes
 * the shared ScanManager and pauses animation frames before each test. Tests then poll fields set
 * by background scans, with waitFor, before advancing the clock through each screen's timed steps.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OptTest {

    /** The unit of the reward placement 30011 (AdUnitIds.InterstitialUnits). */
    private static final String REWARD_UNIT = "947718245";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A scan whose result was still queued when an earlier test ended leaves the shared
        // manager busy; a new process starts with an idle one.
        ServiceLocator.get(ScanManager.class).finish();
        // Animation frames run only as the test moves the clock, as the screens' timings need.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Adds a user or system package whose icon is a plain drawable, so screens that load app icons
     * get one.
     */
    private void install(String packageName, String label, boolean system, String... permissions) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        info.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        // With no permissions the requested list is null while the flags array is empty.
        pkg.requestedPermissions = permissions.length == 0 ? null : permissions;
        pkg.requestedPermissionsFlags = new int[permissions.length];
        // Every requested permission starts granted; a test can clear one flag afterwards, as
        // permissionListLeavesOutARefusedPermission does.
        Arrays.fill(pkg.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(app.getPackageManager()).installPackage(pkg);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
    }

    /**
     * Runs the main looper a frame at a time until the condition holds; background threads get
     * real time meanwhile. (A frame also lifts the barrier a pending layout pass puts before the
     * posted work.)
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 25 ms real sleep plus one 16 ms frame, about 12.5 s of wall time
        // and 8 s of looper time; the assertion then fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idleFor(16);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent route(String path) {
        // The second argument is passed as null. The next intent is taken from the application's
        // shadow, so this returns null when the route started nothing.
        ActivityStarter.startActivity(app, null, path);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Compares by component class name only; extras and flags are checked separately by the
        // callers.
        return intent.getComponent().getClassName();
    }

    /** Moves the clock frame by frame, so animations run as on a screen. */
    private static void idleFor(long millis) {
        // Rounds up to whole 16 ms frames: idleFor(100) runs 7 frames (112 ms), idleFor(3100) runs
        // 194 frames (3104 ms) and idleFor(0) runs none.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static View row(RecyclerView list, int position) {
        // The list has to be measured and laid out at a fixed 1080x1920 before the layout manager
        // has bound views; a position not on screen gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    // ---- optimization ----

    @Test
    public void optimizationListsInstalledAppsAndEndsOnCleanPage() throws Exception {
        // Seven user apps, more than the list shows: the scan counts all 7 and the result title
        // reports 7, but after 3.1 s the list holds 6.
        for (int i = 0; i < 7; i++) {
            install("com.example.app" + i, "应用" + i, false);
        }
        Intent intent = route("/optimization/optimization");
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class, intent).setup().get();
        // The scan runs in the background; items stays null until its result is delivered.
        waitFor(() -> activity.items != null);
        assertEquals(7, activity.scannedCount);

        // 194 frames take the screen past its 3 s step, when the app list appears.
        idleFor(3100);
        RecyclerView list = activity.findViewById(R.id.rv_app_opt_list);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView name = row(list, 0).findViewById(R.id.tv_title);
        assertTrue(name.getText().toString().startsWith("应用"));

        // Another 2.1 s of frames, after which the screen has started the clean page, stored the
        // run time and finished.
        idleFor(2100);
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", target(clean));
        // Module type 2, which ResultsTest maps to OptimizationResultPage.
        assertEquals(2, clean.getIntExtra("key_module_type", -1));
        assertEquals(app.getString(R.string.optimization_result_title, 7), clean.getStringExtra("common_clean_arg_title"));
        assertTrue(PrefsHelper.getLong("key_last_optimization_time", 0L) > 0L);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optimizationListsAFewInstalledApps() throws Exception {
        for (int i = 0; i < 3; i++) {
            install("com.example.app" + i, "应用" + i, false);
        }
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class).setup().get();
        waitFor(() -> activity.items != null);
        // With fewer than six apps the list shows all of them.
        assertEquals(3, activity.scannedCount);

        idleFor(3100);
        RecyclerView list = activity.findViewById(R.id.rv_app_opt_list);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void optimizationWithNoAppsGoesStraightToCleanPageWithDefaultCount() throws Exception {
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class).setup().get();
        // Wait until the scan has been delivered (it finishes its manager, which then holds no listener).
        ScanManager manager = ServiceLocator.get(ScanManager.class);
        waitFor(() -> manager.listeners.isEmpty());
        // With no apps the scan is delivered but items stays null.
        assertNull(activity.items);

        idleFor(3100);
        // The tip row is hidden and the title falls back to a count of 20.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_optimization_tip).getVisibility());
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", target(clean));
        assertEquals(app.getString(R.string.optimization_result_title, 20), clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void optimizationBackAsksAndLeaveFinishesWithoutCleanPage() {
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class).setup().get();
        // Back does not leave at once: it shows a RetainDialog. Its clean button only closes the
        // dialog and keeps the screen; its cancel button finishes without starting the clean page.
        activity.onBackPressed();
        RetainDialog dialog = (RetainDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cleanButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((RetainDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- security check ----

    @Test
    public void securityCheckCountsUserAppsOnlyAndReachesResultPage() throws Exception {
        install("com.example.normal", "普通应用", false);
        // The system app must be left out of the check's results.
        install("com.example.system", "系统应用", true);
        Intent intent = route("/reward/security_check");
        SecurityCheckActivity activity = Robolectric.buildActivity(SecurityCheckActivity.class, intent).setup().get();
        List<Intent> started = new ArrayList<>();
        // The result page may be started from the application or from the activity, so both
        // shadows are polled. Each intent found is kept because getNextStartedActivity removes it
        // from the shadow.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        Intent result = started.get(0);
        assertEquals(SecurityCheckResultActivity.class.getName(), target(result));
        assertTrue(activity.isFinishing());
        // The running-app scan, which races the check, shows an app's icon too.
        ImageView icon = activity.findViewById(R.id.iv_app_icon);
        // The icon appears only once the running-app scan has finished, which may be after the
        // result page was started.
        waitFor(() -> icon.getDrawable() != null);

        List<AppInfo2> checked = ScanDataProvider.getScanResults();
        assertEquals(1, checked.size());
        assertEquals("com.example.normal", checked.get(0).packageName);

        // The result page, built from the intent the check started, shows the count of one checked
        // app; its permission button opens the permission list.
        SecurityCheckResultActivity page = Robolectric.buildActivity(SecurityCheckResultActivity.class, result).setup().get();
        assertEquals(app.getString(R.string.security_check_result_count, 1),
                ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        page.findViewById(R.id.btn_permission).performClick();
        assertEquals(PermissionListActivity.class.getName(), target(shadowOf(page).getNextStartedActivity()));
    }

    // ---- permission list ----

    @Test
    public void permissionListShowsRequestedPermissionsAndLeadsToAppDetails() throws Exception {
        // Two user apps request the contacts permission and one requests the camera; the system
        // app's camera request is not counted, so the app count reads 2.
        install("com.example.camera", "相机应用", false,
                "android.permission.CAMERA", "android.permission.READ_CONTACTS");
        install("com.example.contacts", "通讯录应用", false, "android.permission.READ_CONTACTS");
        install("com.example.sys", "系统相机", true, "android.permission.CAMERA");
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        waitFor(() -> activity.getPermissionList() != null);

        assertEquals("2", ((TextView) activity.findViewById(R.id.app_count)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_permission);
        // Most apps first: the contacts permission (two apps) before the camera (one app).
        View first = row(list, 0);
        assertEquals("读取通讯录", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("拍摄照片和视频",
                ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // Row 1 is the camera permission with one app; tapping it opens its detail, and tapping
        // that app opens the system settings page for its package.
        row(list, 1).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionDetailActivity.class.getName(), target(detailIntent));
        PermissionDetailActivity detail = Robolectric.buildActivity(PermissionDetailActivity.class, detailIntent)
                .setup().get();
        RecyclerView apps = detail.findViewById(R.id.rv_permission);
        assertEquals(1, apps.getAdapter().getItemCount());
        View app0 = row(apps, 0);
        assertEquals("相机应用", ((TextView) app0.findViewById(R.id.tv_title)).getText().toString());
        app0.performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.camera", settings.getDataString());
    }

    @Test
    public void permissionListLeavesOutARefusedPermission() throws Exception {
        install("com.example.calls", "通话应用", false, "android.permission.READ_CALL_LOG", "android.permission.CAMERA");
        // The user refused the call-log permission.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.calls").requestedPermissionsFlags[0] = 0;
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        waitFor(() -> activity.getPermissionList() != null);

        RecyclerView list = activity.findViewById(R.id.rv_permission);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("拍摄照片和视频", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    // ---- reward table ----

    private View rewardTable(Activity host) {
        // Builds a one-item list holding a RewardTableItem outside any home screen, so the row's
        // clicks start activities from the given host. Each call builds a fresh row.
        BoostAdapter adapter = new BoostAdapter(host);
        List<CommonDataItem> items = new ArrayList<>();
        items.add(new RewardTableItem(host));
        adapter.setItems(items, true);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        return row(list, 0);
    }

    /** The reward table as the home list shows it. */
    private View homeRewardTable(MainActivity main) {
        // Taps the first bottom tab and runs 7 frames so the home fragment is attached before it
        // is looked up among the cached fragments.
        main.tabHelper.getBottomBar().tabViews.get(0).performClick();
        idleFor(100);
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment fragment : main.getCardCache().getFragments()) {
            if (fragment instanceof HomeFragment && fragment.isAdded()) {
                home = (HomeFragment) fragment;
            }
        }
        RecyclerView list = home.getView().findViewById(R.id.rv_home_clean);
        List<CommonDataItem> items = home.getItemAdapter().items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RewardTableItem) {
                // Scrolling first puts the reward row on screen so that row() can find its view;
                // null is returned when the home list has no reward row.
                list.scrollToPosition(i);
                return row(list, i);
            }
        }
        return null;
    }

    @Test
    public void rewardRowStaysLockedUntilTheRewardAdRewards() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        View table = homeRewardTable(host);

        // Before any reward the privacy row leads to the entry page, not the detail page.
        table.findViewById(R.id.rl_app_pri_layout).performClick();
        Intent entry = shadowOf(host).getNextStartedActivity();
        assertEquals(VipEntryActivity.class.getName(), target(entry));

        VipEntryActivity entryPage = Robolectric.buildActivity(VipEntryActivity.class, entry).setup().get();
        entryPage.findViewById(R.id.btn_unlock).performClick();
        Intent loading = shadowOf(entryPage).getNextStartedActivity();
        assertEquals(RewardLoadingActivity.class.getName(), target(loading));

        // No reward ad (the placement's unit not served): the page closes, the row stays locked.
        AdDefaults.unregister(REWARD_UNIT);
        RewardLoadingActivity failed = Robolectric.buildActivity(RewardLoadingActivity.class, loading).setup().get();
        AdDefaults.register(REWARD_UNIT);
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // The same loading intent now shows the reward ad; while it is showing the row is still
        // locked and leads to the entry page.
        RewardLoadingActivity loadingPage = Robolectric.buildActivity(RewardLoadingActivity.class, loading).setup().get();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        table.findViewById(R.id.rl_app_pri_layout).performClick();
        assertEquals(VipEntryActivity.class.getName(), target(shadowOf(host).getNextStartedActivity()));

        // Closing the ad grants the reward. After one frame the loading page opens the privacy
        // detail and finishes, and from then on the row opens the detail directly.
        ad.dismiss();
        idleFor(16);
        assertEquals(VipPrivacyDetailActivity.class.getName(), target(shadowOf(loadingPage).getNextStartedActivity()));
        assertTrue(loadingPage.isFinishing());
        table.findViewById(R.id.rl_app_pri_layout).performClick();
        assertEquals(VipPrivacyDetailActivity.class.getName(), target(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void safetyRowWithItsFlagSetOpensTheSecurityCheck() {
        // With this flag set the safety row skips the entry page.
        PrefsHelper.putBoolean("v_p_a_e", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        rewardTable(host).findViewById(R.id.rl_app_safety_layout).performClick();
        assertEquals(SecurityCheckActivity.class.getName(), target(shadowOf(host).getNextStartedActivity()));

        // Another row keeps its own gate.
        rewardTable(host).findViewById(R.id.rl_app_lag_layout).performClick();
        Intent entry = shadowOf(host).getNextStartedActivity();
        assertEquals(VipEntryActivity.class.getName(), target(entry));
        assertEquals(4, entry.getIntExtra(RewardLoadingActivity.EXTRA_VIP_FUN_TYPE, -1));
    }

    // ---- privacy detail ----

    @Test
    public void privacyDetailReadsDeveloperOptionsUsbDebuggingAndClipboard() {
        // Developer options on and USB debugging off, with text on the clipboard, give one warning
        // label, one safe label and a clipboard warning with its clear button shown.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "密码123"));

        VipPrivacyDetailActivity activity = Robolectric.buildActivity(VipPrivacyDetailActivity.class).setup().get();
        assertEquals("存在安全隐患", activity.developText.getText().toString());
        assertEquals("安全", activity.usbText.getText().toString());
        assertEquals("存在剪切板内容", activity.privacyText.getText().toString());
        assertEquals(View.VISIBLE, activity.clearPasteButton.getVisibility());

        // Tapping the clipboard row clears it, marks it safe and disables the row so it cannot be
        // tapped again.
        activity.pasteLayout.performClick();
        assertEquals("安全", activity.privacyText.getText().toString());
        assertFalse(activity.pasteLayout.isEnabled());

        // The developer row starts some activity; only that one was started is checked.
        activity.developLayout.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
