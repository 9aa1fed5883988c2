/*
 * Drives the cleaning screens of this app under Robolectric against a fake messenger tree built
 * under external storage: MicroMsg holds logs, caches, a per-account folder and downloads, and
 * sibling folders hold saved pictures and downloads. Each test first writes sized and backdated
 * files with file(), through makeMedia or makeReceived or by hand, then opens a screen and polls
 * it with waitFor. waitFor mixes short real sleeps with main-looper idling, so work finishing off
 * the main looper can post its results. rowOf lays a list out fully before clicking a row, and
 * started drains the app's queue of started intents. The last test calls RubbishCatalog directly
 * and sees no screen.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * WeChat clean on a WeChat folder tree made under the external storage: the scan opened from the
 * tools tab, the clean, the detail pages, and the catalogue's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WxTest {

    /**
     * One day in milliseconds, 86,400,000; it is a long, so ageDays * DAY stays in long arithmetic
     * and cannot overflow int.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Name of the per-account folder under MicroMsg, which holds the video, image2, voice2 and
     * appbrand files the tests create.
     */
    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";

    /**
     * Set afresh before each test by setUp, so no test sees another's paths.
     */
    Application app;
    File storage;
    File microMsg;
    File account;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        microMsg = new File(storage, "tencent/MicroMsg");
        account = new File(microMsg, ACCOUNT);
    }

    /**
     * Creates a file of length zero bytes at path under dir, making parent folders first, and
     * backdates its modification time by ageDays whole days. For example, ageDays 40 puts it
     * 3,456,000,000 ms in the past, which the detail pages sort into an age group.
     */
    static File file(File dir, String path, int length, long ageDays) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        // The age groups the detail pages build depend on this time, so it is set after writing;
        // writing would otherwise leave the time at now.
        file.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return file;
    }

    /** Junk 100 + 150, mini programs 90 + 60, videos 3000 + 4000 + 5000, images 1000 + 700 + 800, voice 500. */
    void makeMedia() throws IOException {
        file(microMsg, "xlog/2024.xlog", 100, 1);
        file(storage, "Android/data/com.tencent.mm/cache/c.tmp", 150, 1);
        file(microMsg, "wxacache/icon.png", 90, 1);
        file(account, "appbrand/pkg/app.wxapkg", 60, 1);
        file(account, "video/v1.mp4", 3000, 1);
        file(account, "video/v1.jpg", 50, 1);
        file(microMsg, "WeiXin/wx_camera_2.mp4", 4000, 1);
        file(storage, "Pictures/WeiXin/mmexport2.mp4", 5000, 1);
        file(account, "image2/ab/cd/img1", 1000, 1);
        file(microMsg, "WeiXin/wx_camera_1.jpg", 700, 1);
        file(storage, "Pictures/WeiXin/mmexport1.jpg", 800, 1);
        file(account, "voice2/ab/msg1.amr", 500, 1);
    }

    /** Received files aged 1, 5, 10, 40 and 100 days: 1100 bytes. */
    List<File> makeReceived() throws IOException {
        // Returned in age order, so index 1 is day5.docx, the file the file-page test deletes, and
        // the other indexes are files it keeps.
        List<File> files = new ArrayList<>();
        files.add(file(microMsg, "Download/day1.pdf", 100, 1));
        files.add(file(storage, "Download/WeiXin/day5.docx", 150, 5));
        files.add(file(microMsg, "Download/day10.xlsx", 200, 10));
        files.add(file(storage, "Android/data/com.tencent.mm/MicroMsg/Download/day40.zip", 250, 40));
        files.add(file(microMsg, "Download/day100.txt", 400, 100));
        return files;
    }

    /**
     * Polls done until it is true, failing after 10 seconds of wall-clock time. Each round sleeps
     * 10 ms in real time, then advances the paused main looper by 20 ms, so posted callbacks and
     * short delays run between checks.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed and looping
                // on.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lays every row out, so the rows can be clicked. */
    static void layout(RecyclerView list) {
        // Measures the list at exactly 1080 by 20000 pixels, tall enough that every row in these
        // tests gets a view holder. A holder for a row below the fold would be missing otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View rowOf(RecyclerView list, Object item) {
        layout(list);
        // The position comes from the adapter's own data list, so item must be the very object the
        // adapter holds; indexOf compares with equals.
        int position = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().indexOf(item);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row for " + item, holder);
        return holder.itemView;
    }

    /** The screen the app started for the route, skipping others (an ad page, say). */
    Intent started(String route) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(ActivityStarter.ROUTES.get(route))) {
                return intent;
            }
        }
        throw new AssertionError("nothing started for " + route);
    }

    /** Opens WeChat clean as the home grid does, and starts the screen the route names. */
    FragmentActivity openScan() {
        // Starts the scan the same way the home grid does. The last argument, 4, comes back as the
        // key_module_type extra, checked here and again on the result intent in the clean test.
        CleanNavigator.openCleanPage("main_page", "main_clean_card", "key_last_wx_clean_time", "/wxclean/scan",
                R.string.wx_clean_title, R.string.wxclean_result_clean_title, R.string.wxclean_result_clean_summary, 4);
        Intent intent = started("/wxclean/scan");
        assertEquals(WxCleanScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("key_module_type", 0));
        // The page is shown and laid out while the loader scans.
        WxCleanScanActivity activity = Robolectric.buildActivity(WxCleanScanActivity.class, intent).setup().get();
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Two ways out: the scan finishes, or the activity finishes itself, which the no-junk test
        // relies on because there the scan result never shows.
        waitFor(() -> activity.isFinishing() || Boolean.TRUE.equals(scan.scanFinished.getValue()));
        return activity;
    }

    /**
     * Waits again for the scan to finish. This returns at once after openScan, but is needed when
     * openScan returned because the activity finished.
     */
    static WxCleanNewScanFragment scanOf(FragmentActivity activity) {
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitFor(() -> Boolean.TRUE.equals(scan.scanFinished.getValue()));
        return scan;
    }

    /**
     * Maps each navigation row to its size, keyed by the detail activity it opens; if two rows
     * opened the same class, the later one would win.
     */
    static Map<Class<?>, Long> navSizes(WxCleanNewScanFragment scan) {
        Map<Class<?>, Long> sizes = new HashMap<>();
        for (MultiItemEntity item : scan.entryList) {
            if (item instanceof NavItem) {
                sizes.put(((NavItem) item).getData().getActivityClass(), ((NavItem) item).getData().getSize());
            }
        }
        return sizes;
    }

    @Test
    public void scanFindsEachKindWithItsSize() throws IOException {
        makeMedia();
        makeReceived();
        FragmentActivity activity = openScan();
        WxCleanNewScanFragment scan = scanOf(activity);

        // 250 is xlog 100 plus the cache tmp 150. The icon row's 150 is wxacache 90 plus the
        // mini-program package 60.
        assertEquals(250, scan.rubbishRow.getData().getSize());
        assertEquals(150, scan.iconRow.getData().getSize());
        Map<Class<?>, Long> sizes = navSizes(scan);
        // 12000 is 3000 + 4000 + 5000 from the chat, camera and saved videos; the 50-byte v1.jpg
        // thumbnail is left out. Images are 1000 + 700 + 800 = 2500, and received files are 100 +
        // 150 + 200 + 250 + 400 = 1100.
        assertEquals(Long.valueOf(12000), sizes.get(WxCleanVideoDetailActivity.class));
        assertEquals(Long.valueOf(2500), sizes.get(WxCleanImageDetailActivity.class));
        assertEquals(Long.valueOf(1100), sizes.get(WxCleanFileDetailActivity.class));
        assertEquals(Long.valueOf(500), sizes.get(WxCleanVoiceDetailActivity.class));
        // Placeholder rows shown during the scan must be gone from the list once results arrive.
        for (MultiItemEntity placeholder : scan.rubbishItems) {
            assertFalse(scan.entryList.contains(placeholder));
        }
        ClickableButton clean = activity.findViewById(R.id.btn_wx_clean_new_scan_clean);
        assertEquals(View.VISIBLE, clean.getVisibility());
        // The button sums only the rows checked by default, junk 250 plus icon cache 150, giving
        // 400. The media groups add nothing.
        assertEquals(app.getString(R.string.wx_clean_new_scan_button, AppContext.formatSize(400, true)), clean.getText().toString());
    }

    @Test
    public void cleanDeletesTheCheckedGroupsAndKeepsTheRest() throws IOException {
        makeMedia();
        FragmentActivity activity = openScan();
        WxCleanNewScanFragment scan = scanOf(activity);
        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_new_scan);
        // Clicking the icon row unchecks it, so the header total drops from 400 to the junk's 250.
        // Only the junk files below may then be deleted.
        rowOf(list, scan.iconRow).performClick();
        assertEquals(250, scan.header.getTotalSize());

        activity.findViewById(R.id.btn_wx_clean_new_scan_clean).performClick();
        // Cleaning swaps the fragment in the container. Once the swap happens, the checked files
        // are gone and the unchecked icon cache, mini-program package, video and voice stay.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WxScanCleanFragment);
        assertFalse(new File(microMsg, "xlog/2024.xlog").exists());
        assertFalse(new File(storage, "Android/data/com.tencent.mm/cache/c.tmp").exists());
        assertTrue(new File(microMsg, "wxacache/icon.png").exists());
        assertTrue(new File(account, "appbrand/pkg/app.wxapkg").exists());
        assertTrue(new File(account, "video/v1.mp4").exists());
        assertTrue(new File(account, "voice2/ab/msg1.amr").exists());

        // Advances 3.7 seconds of simulated time so the result screen's delayed start fires.
        // started() skips any other screen opened on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700));
        Intent result = started("/common/clean");
        assertEquals(4, result.getIntExtra("key_module_type", 0));
        assertEquals(app.getString(R.string.wxclean_result_clean_title), result.getStringExtra("common_clean_arg_title"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The click handler must act on the item bound to the row when the click happens, not on the
     * one bound when the listener was first set.
     */
    @Test
    public void checkableRowReboundToTheOtherItemShowsAndTogglesThatItemsState() throws IOException {
        makeMedia();
        FragmentActivity activity = openScan();
        WxCleanNewScanFragment scan = scanOf(activity);
        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_new_scan);
        View row = rowOf(list, scan.rubbishRow);
        // The junk row starts checked, as the scan test's 400 shows, so one click clears it.
        row.performClick();
        assertFalse(scan.rubbishRow.getData().isChecked());

        // The row is recycled for the icon cache, which is still checked.
        scan.iconRow.bindView((com.chad.library.adapter.base.BaseViewHolder) list.getChildViewHolder(row));
        // If the handler kept the junk item, this click would recheck the junk and leave the icon
        // cache checked.
        row.performClick();
        assertFalse(scan.iconRow.getData().isChecked());
    }

    @Test
    public void scanWithNoJunkGoesStraightToTheCleanResult() throws IOException {
        // Only a chat video exists, which is not junk, so nothing is found to clean by default.
        file(account, "video/v1.mp4", 3000, 1);
        FragmentActivity activity = openScan();
        // With nothing to clean, the scan activity finishes itself instead of showing results.
        waitFor(activity::isFinishing);

        Intent result = started("/common/clean");
        assertEquals(app.getString(R.string.wxclean_result_clean_empty_title), result.getStringExtra("common_clean_arg_title"));
        assertTrue(new File(account, "video/v1.mp4").exists());
        // The last-clean key must read as not expired even though nothing was deleted.
        assertFalse(TimeGate.isExpired("key_last_wx_clean_time"));
    }

    @Test
    public void filePageListsReceivedFilesByAgeAndDeletesTheChecked() throws IOException {
        makeMedia();
        List<File> received = makeReceived();
        FragmentActivity scanActivity = openScan();
        WxCleanNewScanFragment scan = scanOf(scanActivity);
        NavItem files = null;
        // Finds the navigation row that opens the received-files page; the row's click builds the
        // intent used below.
        for (MultiItemEntity item : scan.entryList) {
            if (item instanceof NavItem && ((NavItem) item).getData().getActivityClass() == WxCleanFileDetailActivity.class) {
                files = (NavItem) item;
            }
        }
        rowOf(scanActivity.findViewById(R.id.rv_wx_clean_new_scan), files).performClick();
        Intent intent = shadowOf(scanActivity).getNextStartedActivity();
        assertEquals(WxCleanFileDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The detail page is built by hand from the captured intent, since Robolectric does not
        // launch started activities.
        FragmentActivity activity = Robolectric.buildActivity(WxCleanFileDetailActivity.class, intent).setup().get();
        WxCleanFileDetailFragment page = (WxCleanFileDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // More than one entry means at least one group and its file have arrived, not just a
        // header or nothing.
        waitFor(() -> page.adapter != null && page.adapter.getData().size() > 1);
        Map<String, String> byAge = new HashMap<>();
        FileItem2 day5 = null;
        // Each age group's file names are joined together, so a group holding the wrong file, or
        // two files, gives a string that fails the equality checks below.
        for (MultiItemEntity item : page.dataSet) {
            if (item instanceof WxCleanGroupItem) {
                StringBuilder names = new StringBuilder();
                for (MultiItemEntity sub : ((WxCleanGroupItem) item).getSubItems()) {
                    FileItem2 row = (FileItem2) sub;
                    names.append(row.getData().getFile().getName());
                    if (row.getData().getFile().getName().equals("day5.docx")) {
                        day5 = row;
                    }
                }
                byAge.put(((WxCleanGroupItem) item).getData().title, names.toString());
            }
        }
        // Files aged 1, 5, 10, 40 and 100 days fall one per group, in rising age order of the five
        // titles. 5 days lands in the second group, the one checked here.
        assertEquals("day1.pdf", byAge.get("三天内"));
        assertEquals("day5.docx", byAge.get("一周内"));
        assertEquals("day10.xlsx", byAge.get("一个月内"));
        assertEquals("day40.zip", byAge.get("三个月内"));
        assertEquals("day100.txt", byAge.get("更早"));

        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_file_detail);
        // Checks the single 5-day file, not its group, then deletes and confirms in the dialog.
        rowOf(list, day5).findViewById(R.id.cb_wx_clean_detail_file_checkable).performClick();
        activity.findViewById(R.id.btn_wx_clean_file_detail_delete).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).cleanButton.performClick();
        // Copied to a final local because day5 is reassigned in the loop and lambdas need an
        // effectively final variable.
        FileItem2 deleted = day5;
        // The row goes at once; the file is deleted on a worker thread.
        waitFor(() -> !page.adapter.getData().contains(deleted) && !received.get(1).exists());
        // The 1-, 10- and 100-day files stay; the 40-day file under Android/data is not checked
        // here.
        assertTrue(received.get(0).exists());
        assertTrue(received.get(2).exists());
        assertTrue(received.get(4).exists());
    }

    @Test
    public void videoPageListsEachKindInItsTabAndDeletesACheckedGroup() throws IOException {
        makeMedia();
        // A 100-day-old chat video lands in the chat tab's oldest group, which has the same title
        // as the file page's 100-day group.
        File oldChatVideo = file(account, "video/old.mp4", 2000, 100);
        FragmentActivity activity = Robolectric.buildActivity(WxCleanVideoDetailActivity.class).setup().get();
        List<BaseVideoFragment> tabs = new ArrayList<>();
        // Waits until all three tabs exist and each has its data set, collecting them afresh on
        // every poll.
        waitFor(() -> {
            tabs.clear();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseVideoFragment && ((BaseVideoFragment) fragment).dataSet != null) {
                    tabs.add((BaseVideoFragment) fragment);
                }
            }
            return tabs.size() == 3;
        });
        Map<Class<?>, HashSet<String>> listed = new HashMap<>();
        VideoGroupItem older = null;
        for (BaseVideoFragment tab : tabs) {
            HashSet<String> names = new HashSet<>();
            for (MultiItemEntity item : tab.dataSet) {
                if (item instanceof VideoGroupItem) {
                    // Every video group holds one grid section as its first sub-item, and the
                    // group's videos are the grid's models.
                    VideoGridSectionBinder grid = (VideoGridSectionBinder) ((VideoGroupItem) item).getSubItem(0);
                    for (WxCleanDetailVideoItem video : grid.getData().getModels()) {
                        names.add(new File(video.getItem().getPath()).getName());
                    }
                    if (tab instanceof ChatVideoCategory && ((VideoGroupItem) item).getData().title.equals("更早")) {
                        older = (VideoGroupItem) item;
                    }
                }
            }
            listed.put(tab.getClass(), names);
        }
        // Each tab lists only its own kind: chat videos from the account folder, wx_camera clips,
        // and mmexport saves. The v1.jpg thumbnail is absent.
        assertEquals(new HashSet<>(List.of("v1.mp4", "old.mp4")), listed.get(ChatVideoCategory.class));
        assertEquals(new HashSet<>(List.of("wx_camera_2.mp4")), listed.get(CapturedVideoSource.class));
        assertEquals(new HashSet<>(List.of("mmexport2.mp4")), listed.get(SavedVideoSource.class));

        BaseVideoFragment chat = null;
        for (BaseVideoFragment tab : tabs) {
            if (tab instanceof ChatVideoCategory) {
                chat = tab;
            }
        }
        RecyclerView list = chat.getView().findViewById(R.id.rv_chat_video);
        // Checks the whole oldest group through its group checkbox, then deletes from the chat
        // tab's own button and confirms.
        rowOf(list, older).findViewById(R.id.cb_wx_clean_detail_group).performClick();
        chat.getView().findViewById(R.id.btn_chat_video_scan_detail).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).cleanButton.performClick();
        BaseVideoFragment chatTab = chat;
        VideoGroupItem oldGroup = older;
        waitFor(() -> !chatTab.dataSet.contains(oldGroup) && !oldChatVideo.exists());
        // The 1-day chat video sits in another group, so it must survive deleting the oldest one.
        assertTrue(new File(account, "video/v1.mp4").exists());
    }

    @Test
    public void imagePageGroupsCameraShotsByAgeAndDeletesACheckedGroup() throws IOException {
        // Two camera shots aged 1 and 40 days, plus a 40-day chat image that belongs to another
        // tab.
        File recent = file(microMsg, "WeiXin/wx_camera_1.jpg", 700, 1);
        File old = file(microMsg, "WeiXin/wx_camera_3.jpg", 900, 40);
        File chat = file(account, "image2/ab/cd/img1", 1000, 40);
        FragmentActivity activity = Robolectric.buildActivity(WxCleanImageDetailActivity.class).setup().get();
        List<BaseImageFragment> tabs = new ArrayList<>();
        waitFor(() -> {
            tabs.clear();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseImageFragment && ((BaseImageFragment) fragment).dataSet != null) {
                    tabs.add((BaseImageFragment) fragment);
                }
            }
            // The image page also has three tabs, found the same way as the video tabs.
            return tabs.size() == 3;
        });
        BaseImageFragment shots = null;
        for (BaseImageFragment tab : tabs) {
            if (tab instanceof CaptureImageFragment) {
                shots = tab;
            }
        }
        Map<String, List<String>> byAge = new HashMap<>();
        ImageGroupItem older = null;
        for (MultiItemEntity item : shots.dataSet) {
            if (item instanceof ImageGroupItem) {
                List<String> names = new ArrayList<>();
                // As on the video page, the first sub-item of a group is a grid whose models are
                // the images.
                for (VideoItemBinder image : ((VideoGridBinder) ((ImageGroupItem) item).getSubItem(0)).getData().getModels()) {
                    names.add(new File(image.getData().getFilePath()).getName());
                }
                byAge.put(((ImageGroupItem) item).getData().title, names);
                if (((ImageGroupItem) item).getData().title.equals("三个月内")) {
                    older = (ImageGroupItem) item;
                }
            }
        }
        // The 1-day shot lands in the first group and the 40-day shot in the fourth; the chat
        // image img1 stays out of the capture tab.
        assertEquals(List.of("wx_camera_1.jpg"), byAge.get("三天内"));
        assertEquals(List.of("wx_camera_3.jpg"), byAge.get("三个月内"));
        // Only two groups exist, so age groups without files are not shown.
        assertEquals(2, byAge.size());

        RecyclerView list = shots.getView().findViewById(R.id.rv_wx_clean_detail_video);
        rowOf(list, older).findViewById(R.id.cb_wx_clean_detail_group).performClick();
        shots.getView().findViewById(R.id.btn_wx_clean_detail_video_delete).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).cleanButton.performClick();
        BaseImageFragment shotsTab = shots;
        ImageGroupItem oldGroup = older;
        waitFor(() -> !shotsTab.dataSet.contains(oldGroup) && !old.exists());
        assertTrue(recent.exists());
        // Deleting the 40-day group leaves both the 1-day shot and the chat image of the same age,
        // which lives in another tab.
        assertTrue(chat.exists());
    }

    @Test
    public void voicePageGroupsNotesByAgeAndDeletesACheckedGroup() throws IOException {
        File recent = file(account, "voice2/ab/msg1.amr", 500, 1);
        // A second voice note in a different voice2 subfolder, aged 10 days, which the page must
        // find too.
        File old = file(account, "voice2/cd/msg2.amr", 300, 10);
        FragmentActivity activity = Robolectric.buildActivity(WxCleanVoiceDetailActivity.class).setup().get();
        WxVoiceDetailFragment page = (WxVoiceDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The voice page's dataSet starts out null, so it is checked before the adapter's size.
        waitFor(() -> page.dataSet != null && page.adapter.getData().size() > 1);
        Map<String, String> byAge = new HashMap<>();
        WxCleanGroupItem2 month = null;
        for (MultiItemEntity item : page.dataSet) {
            if (item instanceof WxCleanGroupItem2) {
                StringBuilder names = new StringBuilder();
                for (MultiItemEntity sub : ((WxCleanGroupItem2) item).getSubItems()) {
                    names.append(((WxCleanVoiceDetailItem) sub).getFileData().getFile().getName());
                }
                byAge.put(((WxCleanGroupItem2) item).getGroupData().title, names.toString());
                if (((WxCleanGroupItem2) item).getGroupData().title.equals("一个月内")) {
                    month = (WxCleanGroupItem2) item;
                }
            }
        }
        // The 1-day note lands in the first group and the 10-day note in the third, the same split
        // the file page makes for ages 1 and 10.
        assertEquals("msg1.amr", byAge.get("三天内"));
        assertEquals("msg2.amr", byAge.get("一个月内"));
        assertEquals(2, byAge.size());

        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_file_detail);
        rowOf(list, month).findViewById(R.id.cb_wx_clean_detail_group).performClick();
        activity.findViewById(R.id.btn_wx_clean_file_detail_delete).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).cleanButton.performClick();
        WxCleanGroupItem2 monthGroup = month;
        // Deleting the checked 10-day group removes both its row and msg2.amr, while the 1-day
        // note stays.
        waitFor(() -> !page.dataSet.contains(monthGroup) && !old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void catalogSplitsCameraShotsFromSavedOnesAndLeavesThumbnailsOut() throws IOException {
        File shot = file(microMsg, "WeiXin/wx_camera_1.jpg", 700, 1);
        File saved = file(storage, "Pictures/WeiXin/mmexport1.png", 800, 1);
        File shotVideo = file(microMsg, "WeiXin/wx_camera_2.mp4", 4000, 1);
        // An mmexport clip under MicroMsg/WeiXin counts as a saved video, so saved videos come
        // from more than the Pictures folder.
        File savedVideo = file(microMsg, "WeiXin/mmexport2.mp4", 5000, 1);
        File chatVideo = file(account, "video/v1.mp4", 3000, 1);
        // A thumbnail beside the chat video and an empty .nomedia file in image2 must be counted
        // in no list.
        file(account, "video/v1.jpg", 200, 1);
        file(account, "image2/.nomedia", 0, 1);
        // A video under a folder that is not an account folder must not be taken as a chat video.
        File notAnAccount = file(microMsg, "WeiXinStuff/video/v2.mp4", 10, 1);

        assertEquals(List.of(shot.getPath()), RubbishCatalog.captureImage());
        assertEquals(List.of(saved.getPath()), RubbishCatalog.savedImage());
        assertEquals(List.of(shotVideo.getPath()), RubbishCatalog.captureVideo());
        assertEquals(List.of(savedVideo.getPath()), RubbishCatalog.savedVideo());
        assertEquals(List.of(chatVideo.getPath()), RubbishCatalog.chatVideo());
        assertTrue(RubbishCatalog.chatImage().isEmpty());
        assertFalse(RubbishCatalog.chatVideo().contains(notAnAccount.getPath()));
        // sizeOf adds the file lengths of the given paths: 3000 + 5000 = 8000.
        assertEquals(3000 + 5000, RubbishCatalog.sizeOf(List.of(chatVideo.getPath(), savedVideo.getPath())));
    }
}
