package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OptOptimizationTest {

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

    private void install(String packageName, String label, boolean system, String... permissions) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        info.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        pkg.requestedPermissions = permissions.length == 0 ? null : permissions;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
    }

    /**
     * Runs the main looper a frame at a time until the condition holds; background threads get
     * real time meanwhile. (A frame also lifts the barrier a pending layout pass puts before the
     * posted work.)
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idleFor(16);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent route(String path) {
        ActivityStarter.startActivity(app, null, path);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Moves the clock frame by frame, so animations run as on a screen. */
    private static void idleFor(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    // ---- optimization ----

    @Test
    public void optimizationListsInstalledAppsAndEndsOnCleanPage() throws Exception {
        for (int i = 0; i < 7; i++) {
            install("com.example.app" + i, "应用" + i, false);
        }
        Intent intent = route("/optimization/optimization");
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class, intent).setup().get();
        waitFor(() -> activity.items != null);
        assertEquals(7, activity.scannedCount);

        idleFor(3100);
        RecyclerView list = activity.findViewById(R.id.rv_app_opt_list);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView name = row(list, 0).findViewById(R.id.tv_title);
        assertTrue(name.getText().toString().startsWith("应用"));

        idleFor(2100);
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", target(clean));
        assertEquals(2, clean.getIntExtra("key_module_type", -1));
        assertEquals(app.getString(R.string.optimization_result_title, 7), clean.getStringExtra("common_clean_arg_title"));
        assertTrue(PrefsHelper.getLong("key_last_optimization_time", 0L) > 0L);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optimizationWithNoAppsGoesStraightToCleanPageWithDefaultCount() throws Exception {
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class).setup().get();
        // Wait until the scan has been delivered (it finishes its manager, which then holds no listener).
        ScanManager manager = ServiceLocator.get(ScanManager.class);
        waitFor(() -> manager.listeners.isEmpty());
        assertNull(activity.items);

        idleFor(3100);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_optimization_tip).getVisibility());
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", target(clean));
        assertEquals(app.getString(R.string.optimization_result_title, 20), clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void optimizationBackAsksAndLeaveFinishesWithoutCleanPage() {
        OptimizationActivity activity = Robolectric.buildActivity(OptimizationActivity.class).setup().get();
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
}
