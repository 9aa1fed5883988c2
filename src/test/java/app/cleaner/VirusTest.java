package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Issue 6, antivirus: the engine behind AnalyticsHelper over packages the tests install, the scan screen,
 * the details screen and the transition to the result page.
 */
@org.robolectric.annotation.Config(application = android.app.Application.class) // TEMP until MainApplication builds
@RunWith(RobolectricTestRunner.class)
public class VirusTest {
    private static final String GOOD = "com.example.good";
    private static final String BAD = "com.example.bad";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app; // TEMP until MainApplication builds
        install(GOOD, "1.0");
        install(BAD, "1.0");
        CloudScanner.setVirusList(Collections.singletonMap(BAD, "Trojan.Test"));
    }

    private void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs a scan through the facade and waits for its result on the main thread. */
    private List<String> scan(boolean refresh) throws InterruptedException {
        List<List<ScanItem>> got = new ArrayList<>();
        AnalyticsHelper.getInstance().setListener(got::add);
        if (refresh) {
            AnalyticsHelper.getInstance().refresh();
        } else {
            AnalyticsHelper.getInstance().start();
        }
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, got.size());
        List<String> packages = new ArrayList<>();
        for (ScanItem item : got.get(0)) {
            packages.add(item.scanInfo.packageName);
        }
        return packages;
    }

    @Test
    public void engine_reportsTheAppTheCloudCallsBad_andNotTheOther() throws InterruptedException {
        assertEquals(Collections.singletonList(BAD), scan(false));
    }

    @Test
    public void engine_servesAStoredVerdictFromTheCache_untilRefreshAsksTheCloud() throws InterruptedException {
        scan(false);
        CloudScanner.setVirusList(Collections.emptyMap());
        assertEquals(Collections.singletonList(BAD), scan(false));
        assertTrue(scan(true).isEmpty());
    }

    @Test
    public void engine_asksTheCloudAgain_whenTheAppsVersionChanged() throws InterruptedException {
        scan(false);
        CloudScanner.setVirusList(Collections.emptyMap());
        install(BAD, "2.0");
        assertTrue(scan(false).isEmpty());
    }
}
