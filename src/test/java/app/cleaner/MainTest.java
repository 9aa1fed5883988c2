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
        PermissionStore.getInstance().release();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    // ---- clean-page launcher ----

    @Test
    public void launcherOpensAlreadyCleanPageWithinInterval() {
        PrefsHelper.putLong("key_last_boost_time", System.currentTimeMillis() - 60_000L);
        CleanNavigator.openCleanPage("main_page", "main_my", "key_last_boost_time", "/boost/select",
                R.string.boost_title, R.string.boost_result_clean_title, R.string.boost_result_clean_summary, 1);
        Intent intent = nextStarted();
        assertEquals("app.cleaner.CommonCleanActivity", target(intent));
        assertEquals(app.getString(R.string.boost_title), intent.getStringExtra("common_clean_arg_nav_title"));
        assertEquals(1, intent.getIntExtra("key_module_type", -1));
    }

    @Test
    public void launcherOpensToolAfterInterval() {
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
        PermissionHelper2.requestStoragePermission(app, action, "main_page", "main_tools");
        Intent intent = nextStarted();
        assertEquals("app.cleaner.StoragePermissionActivity", target(intent));
        assertTrue(action.grants.isEmpty());

        ActivityController<StoragePermissionActivity> controller =
                Robolectric.buildActivity(StoragePermissionActivity.class, intent).setup();
        StoragePermissionActivity screen = controller.get();
        screen.findViewById(R.id.per_sd_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grantThroughSystem(screen, PackageManager.PERMISSION_GRANTED);

        assertEquals(1, action.grants.size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gateRunsActionAtOnceWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GrantRecorder action = new GrantRecorder();
        PermissionHelper2.requestStoragePermission(app, action, "main_page", "main_tools");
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
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertTrue(action.grants.isEmpty());

        // Back from the settings with the permission held: the waiting action runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onResume();
        assertEquals(1, action.grants.size());
        assertFalse(PrefsHelper.getBoolean(PermissionStore.KEY_STORAGE_PENDING, true));
    }

    /** Answers the runtime request the screen's headless fragment made, as the system would. */
    private void grantThroughSystem(StoragePermissionActivity screen, int result) {
        Intent request = nextStarted();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionFragment fragment = null;
        for (android.app.Fragment added : screen.getFragmentManager().getFragments()) {
            if (added instanceof PermissionFragment) {
                fragment = (PermissionFragment) added;
            }
        }
        fragment.onRequestPermissionsResult(fragment.getArguments().getInt(PermissionFragment.KEY_REQUEST_CODE),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    // ---- settings and about ----

    @Test
    public void settingSwitchIsSavedInItsPrefs() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch notify = screen.findViewById(R.id.notify_function);
        assertFalse(notify.isChecked());
        notify.performClick();
        assertTrue(Prefs.get("notify_common_scenes").getBoolean("common_notify"));
        // A new screen starts from the saved value.
        Switch again = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.notify_function);
        assertTrue(again.isChecked());

        screen.findViewById(R.id.about_we).performClick();
        assertEquals("app.cleaner.AboutActivity", target(nextStarted()));
    }

    @Test
    public void aboutShowsPackageVersionAndOpensPrivacy() throws Exception {
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.about_version)).getText().toString();
        assertEquals(app.getString(R.string.about_version, version), shown);

        screen.findViewById(R.id.about_privacy).performClick();
        Intent intent = nextStarted();
        assertEquals("app.cleaner.UserWebViewActivity", target(intent));
        assertTrue(intent.getStringExtra("url").contains("privacy"));
    }
}
