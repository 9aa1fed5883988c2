/*
 * Tests the antivirus engine behind the AnalyticsHelper singleton, plus the scan, details and
 * transition screens. setUp installs two packages through the package manager shadow and sets
 * CloudScanner's list so that only BAD is flagged. The scan helper subscribes a listener, starts
 * or refreshes the engine, and waits for exactly one delivery. The screen tests open pages by
 * route or by an explicit intent carrying VirusInfo items under "virus_data". They then advance
 * the main looper's clock past the timed steps and read the next started intent and MmkvSettings
 * values.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Antivirus: the engine behind AnalyticsHelper over packages the tests install, the scan screen,
 * the details screen and the transition to the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusTest {
    private static final String GOOD = "com.example.good";
    private static final String BAD = "com.example.bad";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both packages start at version 1.0, and the cloud list names only BAD.
        install(GOOD, "1.0");
        install(BAD, "1.0");
        CloudScanner.setVirusList(Collections.singletonMap(BAD, "Trojan.Test"));
    }

    private void install(String packageName, String versionName) {
        // A minimal PackageInfo: just the package name, the version and an ApplicationInfo with
        // the same name.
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
        // Replaces any earlier listener; got collects every delivery.
        AnalyticsHelper.getInstance().setListener(got::add);
        if (refresh) {
            AnalyticsHelper.getInstance().refresh();
        } else {
            AnalyticsHelper.getInstance().start();
        }
        // At most 500 rounds of 10 ms, about five seconds. Each idle passes results posted to the
        // main looper on to the listener.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one delivery per scan; a second would mean the listener also heard another scan.
        assertEquals(1, got.size());
        List<String> packages = new ArrayList<>();
        for (ScanItem item : got.get(0)) {
            packages.add(item.scanInfo.packageName);
        }
        return packages;
    }

    @Test
    public void engine_reportsTheAppTheCloudCallsBad_andNotTheOther() throws InterruptedException {
        // Only BAD is reported, because GOOD has no entry in the cloud list.
        assertEquals(Collections.singletonList(BAD), scan(false));
    }

    @Test
    public void engine_servesAStoredVerdictFromTheCache_untilRefreshAsksTheCloud() throws InterruptedException {
        // The first scan stores BAD's verdict before the cloud list is emptied. After that, a
        // plain start can only report BAD from what was stored, while refresh asks the cloud again
        // and finds nothing.
        scan(false);
        CloudScanner.setVirusList(Collections.emptyMap());
        assertEquals(Collections.singletonList(BAD), scan(false));
        assertTrue(scan(true).isEmpty());
    }

    @Test
    public void engine_asksTheCloudAgain_whenTheAppsVersionChanged() throws InterruptedException {
        scan(false);
        CloudScanner.setVirusList(Collections.emptyMap());
        // Reinstalling BAD as version 2.0 after the cloud list is emptied gives an empty result,
        // so the verdict stored for 1.0 is not reused.
        install(BAD, "2.0");
        assertTrue(scan(false).isEmpty());
    }

    // ---- the screens, opened through their routes ----

    /** The class of the screen an intent names (the route's or the caller's). */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // visible() attaches the window, so list rows get laid out and getChildAt can reach them.
        return Robolectric.buildActivity(screen(intent), intent).setup().visible().get();
    }

    private Intent route(String path, Bundle bundle) {
        // ActivityStarter resolves the path and starts the page on the application; the queued
        // intent is read back instead of a page.
        ActivityStarter.startActivity(app, bundle, path);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent screenIntent(String className, List<VirusInfo> fixes) {
        Intent intent = new Intent().setClassName(app, className);
        // The list is stored as a Serializable extra, so callers must pass a serializable list
        // such as the ArrayLists used here.
        intent.putExtra("virus_data", (Serializable) fixes);
        return intent;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Title and content just repeat the enum name; only the type is ever asserted.
     */
    private static VirusInfo fix(ProtectionType type) {
        VirusInfo info = new VirusInfo();
        info.setVirusTypeEnum(type);
        info.setTitle(type.name());
        info.setContent(type.name());
        info.setDrawableId(R.drawable.virus_icon_open_protect_ic);
        return info;
    }

    private static List<ProtectionType> types(Intent intent) {
        List<ProtectionType> types = new ArrayList<>();
        // Reads back the list a page passed on and keeps only each item's type, in order.
        for (Object info : (List<?>) intent.getSerializableExtra("virus_data")) {
            types.add(((VirusInfo) info).getVirusTypeEnum());
        }
        return types;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void scan_showsTheFilesItWalks_andLeadsToTheDetailsWithTheFixesStillOpen() throws Exception {
        // Sets up an empty file for the walk to show, storage permission, protect on, address off
        // and a non-empty clipboard. The expected list, PASTE then ADDRESS, lines up with these
        // settings.
        File file = new File(Environment.getExternalStorageDirectory(), "secret.txt");
        new FileOutputStream(file).close();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MmkvSettings.putBoolean("virus_protect", true);
        MmkvSettings.putBoolean("virus_address", false);
        clipboard().setPrimaryClip(ClipData.newPlainText("", "123456"));

        Activity scan = open(route("/antivirus/scan", null));
        TextView shown = scan.findViewById(R.id.tv_scan_file);
        String expected = "扫描：" + file.getAbsolutePath();
        for (int i = 0; i < 500 && !expected.equals(shown.getText().toString()); i++) {
            Thread.sleep(10); // the walk runs in the background
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, shown.getText().toString());
        // Runs eight seconds of main-looper time, so the scan's timed steps finish and it starts
        // the next page.
        idleFor(8000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.VirusDetailActivity", next.getComponent().getClassName());
        assertEquals(Arrays.asList(ProtectionType.PASTE, ProtectionType.ADDRESS), types(next));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scan_withNothingLeftToFix_endsOnCommonCleanType9_countingTheInstalledApps() throws Exception {
        // Here every setting is on and the clipboard is empty, so the test expects the end page
        // with no details step. The extra package makes the expected count differ from other
        // tests.
        MmkvSettings.putBoolean("virus_protect", true);
        MmkvSettings.putBoolean("virus_address", true);
        clipboard().clearPrimaryClip();
        install("com.example.third", "1.0"); // a count no other test leaves behind
        int apps = app.getPackageManager().getInstalledPackages(0).size();

        Activity scan = open(route("/antivirus/scan", null));
        // A plain wait without idling, since the count is filled in the background and read
        // through the static getInstalledAppCount.
        for (int i = 0; i < 500 && VirusScanActivity.getInstalledAppCount() != apps; i++) {
            Thread.sleep(10); // the app count runs in the background
        }
        idleFor(8000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", 0));
        // The summary is the virus_result_title string formatted with the installed-app count.
        assertEquals(app.getString(R.string.virus_result_title, apps), next.getStringExtra("common_clean_arg_summary"));
    }

    @Test
    public void details_ignoringARiskAsksFirst_thenDropsIt_andCleanCarriesTheRestOn() throws Exception {
        List<VirusInfo> fixes = new ArrayList<>(Arrays.asList(
                fix(ProtectionType.PROTECT), fix(ProtectionType.PASTE), fix(ProtectionType.ADDRESS)));
        Activity details = open(screenIntent("app.cleaner.VirusDetailActivity", fixes));
        TextView riskNum = details.findViewById(R.id.tv_risk_num);
        assertEquals("3个风险", riskNum.getText().toString());

        RecyclerView list = details.findViewById(R.id.rl_virus_result);
        // Row 0 is the PROTECT item. Ignoring it opens a dialog first, and the count text stays at
        // three until the dialog's confirm button is clicked.
        list.getChildAt(0).findViewById(R.id.btn_ignore_protect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("3个风险", riskNum.getText().toString());
        ask.findViewById(R.id.btn_dialog_clean).performClick();
        assertEquals("2个风险", riskNum.getText().toString());

        // The clean button carries the two remaining items, in order, to the transition page and
        // finishes the details page.
        details.findViewById(R.id.btn_clean_garbage).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.VirusTransitionActivity", next.getComponent().getClassName());
        assertEquals(Arrays.asList(ProtectionType.PASTE, ProtectionType.ADDRESS), types(next));
        assertTrue(details.isFinishing());
    }

    @Test
    public void details_backWithRisksLeft_asksBeforeLeaving() throws Exception {
        Activity details = open(screenIntent("app.cleaner.VirusDetailActivity",
                new ArrayList<>(Collections.singletonList(fix(ProtectionType.ADDRESS)))));
        // With one risk left, back shows a dialog instead of finishing; the dialog's cancel button
        // then leaves the page.
        details.onBackPressed();
        assertFalse(details.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_cancel).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void transition_appliesTheFixes_clearsTheClipboard_andEndsOnCommonCleanType9() throws Exception {
        // The clipboard holds text and both settings are off. After 3500 ms of clock, the page
        // must have cleared the clipboard, switched both settings on and stored 2 under
        // "virus_fix_count".
        clipboard().setPrimaryClip(ClipData.newPlainText("", "123456"));
        MmkvSettings.putBoolean("virus_paste", false);
        MmkvSettings.putBoolean("virus_protect", false);
        Activity transition = open(screenIntent("app.cleaner.VirusTransitionActivity",
                new ArrayList<>(Arrays.asList(fix(ProtectionType.PASTE), fix(ProtectionType.PROTECT)))));
        idleFor(3500);

        // getClipboardText gives an empty string once the clip is cleared.
        assertEquals("", ClipboardUtils.getClipboardText());
        assertTrue(MmkvSettings.getBoolean("virus_paste", false));
        assertTrue(MmkvSettings.getBoolean("virus_protect", false));
        assertEquals(2, MmkvSettings.getInt("virus_fix_count", 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", 0));
        assertTrue(transition.isFinishing());
    }

    @Test
    public void transition_withNoFixesPassed_goesStraightOnToCommonCleanType9() throws Exception {
        Activity transition = open(new Intent().setClassName(app, "app.cleaner.VirusTransitionActivity"));

        // The default of -1 shows the page really wrote 0 for an intent without a "virus_data"
        // extra.
        assertEquals(0, MmkvSettings.getInt("virus_fix_count", -1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", 0));
        assertTrue(transition.isFinishing());
        // The page's engine scan still runs: let it end here, so that no later test hears it.
        List<Object> heard = new ArrayList<>();
        // A fresh listener catches the engine's late result. The loop waits about three seconds at
        // most and asserts nothing either way.
        AnalyticsHelper.getInstance().setListener(heard::add);
        for (int i = 0; i < 300 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
