/*
 * Robolectric tests of the uninstall screen. setUp installs one user app and one system app on the
 * shadow package manager. Each test opens the screen through ActivityStarter with its route and
 * runs the main looper until the activity's adapter exists. Rows are reached by measuring and
 * laying out the list at a fixed size, so that its holders exist. One test reads back the delete
 * intent a tap starts. The broadcast tests send a package removal, run the looper so the screen's
 * receiver gets it, and then check the count text and the rows.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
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

import java.util.ArrayList;
import java.util.List;

/**
 * App uninstall: the screen opened by its route lists the user apps of the package
 * manager, a row's button asks the system to delete that app, and the removal broadcast marks the
 * row and lowers the count.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUninstallTest {
    /**
     * Installed in setUp with no flags: the user app the list must show.
     */
    private static final String NOTES = "com.example.notes";
    /**
     * Installed with FLAG_SYSTEM: the app the list must leave out.
     */
    private static final String SYSTEM = "com.example.systemui";

    /**
     * The Robolectric application, which holds the shadow package manager and the record of
     * started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install(NOTES, "Notes", 0);
        install(SYSTEM, "System UI", ApplicationInfo.FLAG_SYSTEM);
    }

    @Test
    public void route_listsUserAppsButNotSystemApps() {
        AppUninstallActivity page = openLoaded();

        List<String> listed = listed(page);
        assertTrue(listed.contains(NOTES));
        assertFalse(listed.contains(SYSTEM));
        // The count text is built from the listed size, not a fixed number, so it holds however
        // many other user packages the environment reports.
        assertEquals("已安装 " + listed.size() + " 个应用", page.installCountView.getText().toString());
        View row = row(page, listed.indexOf(NOTES));
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        // A hidden loading view means the screen finished its load, not just that the adapter was
        // built.
        assertEquals(View.GONE, page.loadingView.getVisibility());
    }

    @Test
    public void tapOnRow_startsTheDeleteIntentOfItsPackage() {
        AppUninstallActivity page = openLoaded();

        // The button inside the row starts the delete, not the row itself.
        row(page, listed(page).indexOf(NOTES)).findViewById(R.id.tv_app_uninstall).performClick();

        // Robolectric records started activities instead of starting them, so the intent is read
        // back from the shadow.
        Intent delete = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:" + NOTES), delete.getData());
    }

    @Test
    public void removedBroadcast_afterTap_marksTheRowAndLowersTheCount() {
        AppUninstallActivity page = openLoaded();
        int index = listed(page).indexOf(NOTES);
        int count = listed(page).size();
        // The tap comes first, because the next test shows that a removal broadcast for a package
        // that was not tapped changes nothing.
        row(page, index).findViewById(R.id.tv_app_uninstall).performClick();

        // The package leaves the shadow package manager before the broadcast, so a fresh query
        // would no longer find it.
        shadowOf(app.getPackageManager()).deletePackage(NOTES);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + NOTES)));
        // Idling the main looper delivers the broadcast to the receiver the screen registered.
        shadowOf(Looper.getMainLooper()).idle();

        // Example: with 2 listed apps, the text must now carry 1.
        assertEquals("已安装 " + (count - 1) + " 个应用", page.installCountView.getText().toString());
        TextView button = row(page, index).findViewById(R.id.tv_app_uninstall);
        // The same row keeps its place in the list, but its button now shows the removed text and
        // is disabled.
        assertEquals("已卸载", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void removedBroadcast_withoutTap_changesNothing() {
        AppUninstallActivity page = openLoaded();
        int count = listed(page).size();

        // SYSTEM was never listed and never tapped, so no row matches it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + SYSTEM)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已安装 " + count + " 个应用", page.installCountView.getText().toString());
        // No entry may have its checked flag set.
        for (AppEntry entry : page.appAdapter.getData()) {
            assertFalse(entry.checked);
        }
    }

    // ---- helpers ----

    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A fixed install time, so every run builds the same package info.
        info.firstInstallTime = 1_700_000_000_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Puts the info on the shadow package manager, where the screen's own query finds it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Opens the screen by its route, as the tools and profile tabs do, and waits for its list. */
    private AppUninstallActivity openLoaded() {
        // Starts the screen through its route as the app does. Robolectric only records the
        // intent, so the activity is then built from it by hand.
        ActivityStarter.startActivity(app, null, "/app/uninstall");
        Intent intent = shadowOf(app).getNextStartedActivity();
        AppUninstallActivity page = Robolectric.buildActivity(AppUninstallActivity.class, intent).setup().get();
        // The list loads in the background. The main looper is run for up to 10 seconds so the
        // posted results can land, and the assert below fails if they never do.
        long end = System.currentTimeMillis() + 10_000;
        while (page.appAdapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("the list loaded", page.appAdapter != null);
        return page;
    }

    /**
     * Package names in the adapter's order, so indexOf gives a row's adapter position.
     */
    private static List<String> listed(AppUninstallActivity page) {
        List<String> names = new ArrayList<>();
        for (AppEntry entry : page.appAdapter.getData()) {
            names.add(entry.packageName);
        }
        return names;
    }

    private static View row(AppUninstallActivity page, int position) {
        RecyclerView list = page.appList;
        // Measured and laid out at 1080 by 1920 so the RecyclerView creates holders. A position
        // past the laid-out rows has no holder, and the call on it throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
