/*
 * Tests the storage-cleaning pages end to end under Robolectric, and the scanners and rules behind
 * them. Most page tests write files under the emulated external storage, start the page through
 * its click action or tool, and wait for the background scan by idling the main looper. They then
 * tick rows and confirm deletion, checking that only the ticked files leave the disk and the
 * page's lists. The rule tests call DataCallback.scan, FormatUtils.bucketIndex, FileScanner,
 * FileListLoader, RubbishScanner and RedundantScanner directly to pin thresholds, age boundaries
 * and grouping. Test files are built by file, sized and picture, which set the content, length or
 * pixels and back-date the modification time. startedActivity or startedController must follow the
 * call that starts a page, because they read the most recent start the application recorded.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.robolectric.RobolectricTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Space files: the scanners and rules behind the big-file, category, empty-file,
 * redundant-file, similar-picture and small-picture pages, on files the tests make on the
 * (Robolectric) external storage.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SpaceFilesTest {

    /**
     * Milliseconds in a day, 86,400,000. Being long keeps products such as 181 * DAY
     * (15,638,400,000) from overflowing int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Root of the emulated external storage; every test file is created relative to it.
     */
    private File storage;

    @Before
    public void setUp() {
        // Read before each test so files land in that test's storage directory; mkdirs makes sure
        // it exists before any helper writes into it.
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // Robolectric's native graphics set up their file-descriptor access on first use with the JNI environment
        // of the test's thread; when a page's decoding thread (ImageLoader5, DuplicateFinder) comes first, the JVM
        // may abort ("JniConstants: Class not found"). So the first decode from a file happens here.
        android.graphics.BitmapFactory.decodeFile("/dev/null");
    }

    /**
     * Writes exactly the given bytes, creating parent folders first, then back-dates the
     * modification time by ageDays so the age tabs see it; ageDays 200, for example, puts a file
     * in tab 1.
     */
    private File file(String path, byte[] content, long ageDays) throws IOException {
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        f.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return f;
    }

    /**
     * Like file, but sets only the length through RandomAccessFile.setLength, so sizes at the
     * big-file threshold are made without the test writing that many bytes.
     */
    private File sized(String path, long length, long ageDays) throws IOException {
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(length);
        }
        f.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return f;
    }

    /**
     * Collects file names into a set, so order is ignored and duplicate names collapse; tests that
     * must also rule out extra entries assert the list size as well.
     */
    private static Set<String> names(List<FileItem> items) {
        Set<String> names = new HashSet<>();
        for (FileItem item : items) {
            names.add(item.filename);
        }
        return names;
    }

    // ---- the pages, started through their routes ----

    /** Runs the main looper until the condition holds (the scanners work on their own threads). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Tries at most 1000 rounds, each idling the main looper so posted results are delivered
        // and then sleeping 10 ms, which is about ten seconds in all; the final assert checks the
        // condition once more and fails with "timed out" if it never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity the last start asked for, created and shown. */
    private static <T extends android.app.Activity> T startedActivity() throws ClassNotFoundException {
        // The cast is unchecked, so the type the caller assigns to must match the class of the
        // started activity, or a ClassCastException is thrown.
        return SpaceFilesTest.<T>startedController().get();
    }

    /**
     * Takes the next recorded start intent (each call consumes one) and loads the activity class
     * named in its component. It then builds the activity with that intent through setup, which
     * runs it up to resumed and visible. With no pending start the intent is null and this throws.
     * Tests that later pause and resume the page keep the controller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> startedController() throws ClassNotFoundException {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup();
    }

    /** The list row showing the named file (text view nameId), or null. */
    private static android.view.View rowNamed(androidx.recyclerview.widget.RecyclerView list, int nameId, String name) {
        // Walks every adapter position through row, which lays the list out again each time, and
        // compares the text of the nameId view with name; it is used where the order of the rows
        // is not fixed. It returns null when no row matches, so the caller's findViewById then
        // throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = row(list, i);
            if (name.equals(((android.widget.TextView) row.findViewById(nameId)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * A plain view on the application context is all the click actions and tools are given here;
     * the page they start is then picked up through startedActivity.
     */
    private static android.view.View toolView() {
        return new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Runs what is already posted to the main looper once, without waiting for background work the
     * way await does.
     */
    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The rows the list shows, by the file name each row holds. */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView create and bind
        // holders for the positions that fit. A position outside that area has no holder, and the
        // itemView access throws. Calling it again after a data change also rebinds the visible
        // cells.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the delete dialog the page opened and waits for the files to go. */
    private static void confirmDelete(android.view.View deleteButton) throws InterruptedException {
        // The button must open a DeleteConfirmDialog as the latest dialog; the cast fails if it
        // opened another dialog or none.
        deleteButton.performClick();
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicking the dialog's own delete button starts the deletion, and the dialog closing is
        // taken as the sign that the files are gone.
        dialog.findViewById(R.id.space_file_delete_btn).performClick();
        await(() -> !dialog.isShowing());
    }

    @Test
    public void bigFilePage_listsBigFiles_andDeletesOnlyTheSelectedOne() throws Exception {
        // a.mkv is one byte larger than b.zip, so it sorts first in the largest-first list; c.zip,
        // at 1 KB, stays below the threshold.
        File big1 = sized("Movies/a.mkv", DataCallback.BIG_FILE_SIZE + 2, 1);
        File big2 = sized("Download/b.zip", DataCallback.BIG_FILE_SIZE + 1, 1);
        File small = sized("Download/c.zip", 1024, 1);

        new SpaceFileBigClickAction(toolView()).onJump((String) null);
        BigFileCleanFragment page = startedActivity();
        // There are five pages: index 0 is the full list and indexes 1 to 4 are the age tabs, as
        // the rule tests below pin.
        await(() -> page.fragments.size() == 5);
        // Delivers what the fragments posted after the scan finished, so their lists are filled
        // before they are read.
        idle();

        BigFileListPage all = (BigFileListPage) page.fragments.get(0);
        assertEquals(set("a.mkv", "b.zip"), names(all.getEntries()));
        androidx.recyclerview.widget.RecyclerView list = all.getView().findViewById(R.id.file_recyclerView_common);
        android.view.View first = row(list, 0);
        assertEquals("a.mkv", ((android.widget.TextView) first.findViewById(R.id.file_common_name_txt)).getText().toString());
        // Ticks only the first row, a.mkv.
        first.findViewById(R.id.file_common_checkbox).performClick();
        confirmDelete(all.getView().findViewById(R.id.file_button_common));

        assertFalse(big1.exists());
        assertTrue(big2.exists());
        assertTrue(small.exists());
        assertEquals(set("b.zip"), names(all.getEntries()));
        // the age tab holding it drops it too
        assertEquals(set("b.zip"), names(page.fragments.get(4).getEntries()));
    }

    @Test
    public void categoryPages_listTheirKind_picturesInAGridThatDeletesTheSelected() throws Exception {
        // p1 has two bytes and p2 one, so p1 is the first cell; doc is 200 days old, which also
        // places it in age tab 1.
        File p1 = file("DCIM/p1.jpg", new byte[]{1, 2}, 1);
        File p2 = file("Pictures/p2.png", new byte[]{1}, 1);
        File doc = file("Documents/d.pdf", new byte[]{1}, 200);

        new DocumentCategoryClickAction(toolView()).onJump((String) null);
        SpaceFileCategoryPage documents = startedActivity();
        await(() -> documents.fragments.size() == 5);
        // Documents use a vertical list while pictures use a grid, so the two pages build
        // different fragment types.
        assertTrue(documents.fragments.get(0) instanceof VerticalSpaceFileListFragment);
        assertEquals(set("d.pdf"), names(documents.fragments.get(0).getEntries()));
        // Index 1 is the half-year-and-older tab, where the 200-day-old document falls.
        assertEquals(set("d.pdf"), names(documents.fragments.get(1).getEntries()));

        new PictureCategoryTool(toolView()).openCategory((String) null);
        SpaceFileCategoryPage pictures = startedActivity();
        await(() -> pictures.fragments.size() == 5);
        idle();
        SpaceFileGridFragment all = (SpaceFileGridFragment) pictures.fragments.get(0);
        assertEquals(set("p1.jpg", "p2.png"), names(all.getEntries()));
        androidx.recyclerview.widget.RecyclerView grid = all.getView().findViewById(R.id.file_recyclerView_common);
        // largest first
        row(grid, 0).findViewById(R.id.file_common_checkbox).performClick();
        confirmDelete(all.getView().findViewById(R.id.file_button_common));

        assertFalse(p1.exists());
        assertTrue(p2.exists());
        assertTrue(doc.exists());
        // The grid's own entries drop the deleted picture, not just the disk.
        assertEquals(set("p2.png"), names(all.getEntries()));
    }

    @Test
    public void documentsPage_showsSlidesWithTheSlidesIcon() throws Exception {
        // A .pptx file must get the slides icon, which is checked through the resource id its
        // drawable was created from.
        file("Documents/s.pptx", new byte[]{1}, 1);
        new DocumentCategoryClickAction(toolView()).onJump((String) null);
        SpaceFileCategoryPage documents = startedActivity();
        await(() -> documents.fragments.size() == 5);
        idle();
        androidx.recyclerview.widget.RecyclerView list = documents.fragments.get(0).getView().findViewById(R.id.file_recyclerView_common);
        android.widget.ImageView icon = row(list, 0).findViewById(R.id.file_common_icon);
        assertEquals(R.drawable.space_file_type_ppt, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gridCell_reboundToASelectedFile_leavesTheFileItShowedBeforeUnselected() {
        // Neither item needs a path or a file on disk, because the test only binds cells to them.
        FileItem shown = new FileItem();
        FileItem ticked = new FileItem();
        ticked.isSelected = true;
        // The listener does nothing, since only the items' selection state and the adapter's
        // selected list are checked.
        com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter adapter = new com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter(
                new ArrayList<>(java.util.Arrays.asList(shown, ticked)), 4, new SelectionStateListener2() {
                    @Override
                    public void onEditModeChanged(boolean isEditing) {
                    }

                    @Override
                    public void onSelectAllChanged(boolean isAllSelected) {
                    }
                });
        // Builds one cell under a FrameLayout parent with view type 0, then binds the same holder
        // to both positions in turn.
        com.chad.library.adapter.base.BaseViewHolder cell = adapter.createViewHolder(
                new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(cell, 0);
        adapter.bindViewHolder(cell, 1); // the same cell, recycled for the ticked file

        // A reused cell must not carry the ticked file's state back to the file it showed first,
        // in either the item's flag or the adapter's selected list.
        assertFalse(shown.isSelected);
        assertFalse(adapter.getSelectedList().contains(shown));
    }

    @Test
    public void gridPage_selectAllAfterUntickingAFile_enablesDelete() throws Exception {
        // As in the category test, p1 is the larger picture and so comes first in the grid.
        file("DCIM/p1.jpg", new byte[]{1, 2}, 1);
        file("Pictures/p2.png", new byte[]{1}, 1);

        new PictureCategoryTool(toolView()).openCategory((String) null);
        SpaceFileCategoryPage pictures = startedActivity();
        await(() -> pictures.fragments.size() == 5);
        idle();
        SpaceFileGridFragment all = (SpaceFileGridFragment) pictures.fragments.get(0);
        androidx.recyclerview.widget.RecyclerView grid = all.getView().findViewById(R.id.file_recyclerView_common);
        android.view.View delete = all.getView().findViewById(R.id.file_button_common);
        // Two clicks on the same checkbox tick and then untick p1, leaving nothing selected, so
        // delete must be disabled.
        row(grid, 0).findViewById(R.id.file_common_checkbox).performClick();
        row(grid, 0).findViewById(R.id.file_common_checkbox).performClick();
        assertFalse(delete.isEnabled());

        // The header checkbox selects every file; the asserts check that the earlier untick does
        // not leave delete disabled or a file out.
        all.getView().findViewById(R.id.file_header_checkbox_common).performClick();
        row(grid, 0); // the grid rebinds its cells
        assertTrue(delete.isEnabled());
        assertEquals(2, all.getAdapter().getSelectedList().size());
    }

    @Test
    public void preview_opensFromAPictureTap_andFollowsThePager() throws Exception {
        // big.jpg has three bytes and small.jpg one, so largest-first order places small.jpg at
        // position 1.
        file("DCIM/big.jpg", new byte[]{1, 2, 3}, 1);
        file("DCIM/small.jpg", new byte[]{1}, 1);

        new PictureCategoryTool(toolView()).openCategory((String) null);
        SpaceFileCategoryPage pictures = startedActivity();
        await(() -> pictures.fragments.size() == 5);
        idle();
        androidx.recyclerview.widget.RecyclerView grid = pictures.fragments.get(0).getView().findViewById(R.id.file_recyclerView_common);
        // Tapping the cell body rather than its checkbox opens the preview on that picture.
        row(grid, 1).findViewById(R.id.rel_item_child).performClick();

        FileReviewActivity review = startedActivity();
        android.widget.TextView name = review.findViewById(R.id.file_review_file_name);
        PreviewViewPager pager = review.findViewById(R.id.file_review_view_page);
        // The pager holds both pictures and opens on the tapped one; moving it to page 0 must
        // change the name shown to big.jpg.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("small.jpg", name.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("big.jpg", name.getText().toString());
    }

    @Test
    public void emptyFilePage_listsEmptyFilesAndFolders_andDeletesOnlyTheSelected() throws Exception {
        // a also holds full.txt, so only empty.txt counts there; b/emptyDir has no entries and is
        // listed as a folder, while b itself holds emptyDir and is not listed.
        File empty = file("a/empty.txt", new byte[0], 1);
        File emptyDir = new File(storage, "b/emptyDir");
        emptyDir.mkdirs();
        File full = file("a/full.txt", new byte[]{1}, 1);

        new SpaceFileEmptyClickAction(toolView()).onJump((String) null);
        SpaceEmptyActivity page = startedActivity();
        // Waits for exactly two results, which the name check then identifies.
        await(() -> page.getFiles().size() == 2);
        assertEquals(set("empty.txt", "emptyDir"), names(page.getFiles()));

        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView_id);
        // The row is found by name because the scan does not fix the order of the rows.
        rowNamed(list, R.id.empty_filename_txt, "empty.txt").findViewById(R.id.empty_checkbox).performClick();
        confirmDelete(page.findViewById(R.id.empty_file_button));

        assertFalse(empty.exists());
        // Only the ticked file goes; the empty folder stays on disk and in the list.
        assertTrue(emptyDir.exists());
        assertTrue(full.exists());
        assertEquals(set("emptyDir"), names(page.getFiles()));
    }

    @Test
    public void redundantPages_groupCopies_andDeleteOnlyTheSelectedCopy() throws Exception {
        // The two copies share the same 13 bytes; the third file has the same name but longer,
        // different content, so it stays out of any group.
        File copy1 = file("one/song.mp3", "the same song".getBytes(), 1);
        File copy2 = file("two/song.mp3", "the same song".getBytes(), 1);
        File other = file("three/song.mp3", "another, longer song".getBytes(), 1);

        new SpaceFileRedundantClickAction(toolView()).onJump((String) null);
        org.robolectric.android.controller.ActivityController<RedundantFileActivity> overview = startedController();
        RedundantFileActivity page = overview.get();
        // groups stays null until the scan hands its result to the page.
        await(() -> page.groups != null);
        assertEquals(1, page.groups.size());
        assertEquals(2, page.groups.get(0).files.size());

        androidx.recyclerview.widget.RecyclerView groups = page.findViewById(R.id.redundant_recyclerView_common);
        row(groups, 0).findViewById(R.id.redundant_adapter_layout).performClick();
        RedundantDetailsActivity details = startedActivity();
        androidx.recyclerview.widget.RecyclerView files = details.findViewById(R.id.similar_details_recyclerview);
        assertEquals(2, files.getAdapter().getItemCount());
        // Which copy comes first is not fixed, so its path is read before row 0 is ticked, and the
        // disk check below counts that exactly one copy remains.
        String chosen = details.getGroup().files.get(0).path;
        row(files, 0).findViewById(R.id.similar_details_common_checkbox).performClick();
        confirmDelete(details.findViewById(R.id.similar_details_button));

        assertFalse(new File(chosen).exists());
        assertEquals(1, (copy1.exists() ? 1 : 0) + (copy2.exists() ? 1 : 0));
        assertTrue(other.exists());
        // The group on the details page drops from 2 files to 1 after the delete.
        assertEquals(1, details.getGroup().fileCount);

        // back on the overview, a group left with one file is no longer listed
        overview.pause().resume();
        assertTrue(page.groups.isEmpty());
    }

    @Test
    public void similarPages_groupLookalikes_andDeleteOnlyTheSelectedPicture() throws Exception {
        // a and b are the same gradient except that b's top cell in column 4 (pixels 32 to 39
        // across, 0 to 7 down) is black; c runs the other way, so only a and b should group.
        String a = picture("DCIM/a.png", false, -1);
        String b = picture("DCIM/b.png", false, 4); // differs in one cell of the 8x8 grid
        String c = picture("DCIM/c.png", true, -1);
        MediaImages.install(a, b, c);

        new SpaceFileSimilarClickAction(toolView()).onJump((String) null);
        SimilarPicActivity page = startedActivity();
        await(() -> page.getItems() != null);
        assertEquals(1, page.getItems().size());
        // A group's totalSize is the sum of its members' lengths on disk; the PNG sizes depend on
        // compression, so they are read back rather than written as constants.
        assertEquals(new File(a).length() + new File(b).length(), page.getItems().get(0).totalSize);

        androidx.recyclerview.widget.RecyclerView groups = page.findViewById(R.id.similar_recyclerView_common);
        row(groups, 0).findViewById(R.id.similar_pic_layout).performClick();
        SimilarDetailsActivity details = startedActivity();
        androidx.recyclerview.widget.RecyclerView files = details.findViewById(R.id.similar_details_recyclerview);
        assertEquals(2, files.getAdapter().getItemCount());
        // As in the redundant test, the first file's path is taken before the delete because the
        // order of the group is not fixed.
        String chosen = details.getGroup().files.get(0).filePath;
        row(files, 0).findViewById(R.id.similar_details_common_checkbox).performClick();
        confirmDelete(details.findViewById(R.id.similar_details_button));

        assertFalse(new File(chosen).exists());
        assertEquals(1, (new File(a).exists() ? 1 : 0) + (new File(b).exists() ? 1 : 0));
        assertTrue(new File(c).exists());
        // The header text must then carry the count of the one picture left.
        assertEquals("共1张相似照片", ((android.widget.TextView) details.findViewById(R.id.similar_details_header_size)).getText().toString());
    }

    @Test
    public void similarPage_withNoLookalikes_endsOnTheEmptyState() throws Exception {
        // a and the mirrored c differ in almost every pixel, so no group forms.
        MediaImages.install(picture("DCIM/a.png", false, -1), picture("DCIM/c.png", true, -1));

        new SpaceFileSimilarClickAction(toolView()).onJump((String) null);
        SimilarPicActivity page = startedActivity();
        await(() -> page.getItems() != null);
        // A scan that finds nothing must show the empty layout and hide the loading one.
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.file_empty_common_layout).getVisibility());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.feedback_loading_layout).getVisibility());
    }

    @Test
    public void smallPicturePage_listsSmallPictures_andDeletesOnlyTheSelected() throws Exception {
        // s1 (2 KB) and s2 (1 KB) are small images, and s2 is found even under Android/data;
        // large.jpg is over the 80 KB limit and note.txt is not an image, so both stay out of the
        // list.
        File s1 = file("DCIM/s1.jpg", new byte[2048], 1);
        File s2 = file("Android/data/some.app/s2.png", new byte[1024], 1);
        File large = file("DCIM/large.jpg", new byte[200 * 1024], 1);
        File text = file("DCIM/note.txt", new byte[10], 1);

        new SpaceFileSmallClickAction(toolView()).onJump((String) null);
        SmallFileCleanActivity page = startedActivity();
        await(() -> page.fragments.size() == 5);
        idle();
        SpaceFileGridFragment all = (SpaceFileGridFragment) page.fragments.get(0);
        assertEquals(set("s1.jpg", "s2.png"), names(all.getEntries()));

        androidx.recyclerview.widget.RecyclerView grid = all.getView().findViewById(R.id.file_recyclerView_common);
        row(grid, 0).findViewById(R.id.file_common_checkbox).performClick(); // largest first: s1
        confirmDelete(all.getView().findViewById(R.id.file_button_common));

        assertFalse(s1.exists());
        assertTrue(s2.exists());
        assertTrue(large.exists());
        assertTrue(text.exists());
        assertEquals(set("s2.png"), names(all.getEntries()));
    }

    // ---- rules ----

    @Test
    public void bigFiles_takeOnlyFilesFromTheThresholdUp_intoAllAndTheirAgeTab() throws IOException {
        // old.mkv is one byte over the threshold and 200 days old, recent.zip is exactly at it and
        // 2 days old, and almost.zip is one byte under; only the first two are expected, so the
        // threshold is inclusive.
        sized("Movies/old.mkv", DataCallback.BIG_FILE_SIZE + 1, 200);
        sized("Download/recent.zip", DataCallback.BIG_FILE_SIZE, 2);
        sized("Download/almost.zip", DataCallback.BIG_FILE_SIZE - 1, 2);

        // Returns the full list followed by the four age tabs, with no page or thread involved.
        List<ArrayList<FileItem>> groups = DataCallback.scan(storage);

        assertEquals(5, groups.size());
        // "all", largest first
        assertEquals("old.mkv", groups.get(0).get(0).filename);
        assertEquals(names(groups.get(0)), new HashSet<>(java.util.Arrays.asList("old.mkv", "recent.zip")));
        // The size check rules out duplicates that the name set would hide.
        assertEquals(2, groups.get(0).size());
        // 1 half a year and older ... 4 the last 30 days: each file in exactly one age tab
        assertEquals(names(groups.get(1)), java.util.Collections.singleton("old.mkv"));
        assertTrue(groups.get(2).isEmpty());
        assertTrue(groups.get(3).isEmpty());
        assertEquals(names(groups.get(4)), java.util.Collections.singleton("recent.zip"));
        // fileType is pinned per tab: the 200-day file in tab 1 and the 2-day file in tab 4 carry
        // different values.
        assertEquals(5, groups.get(1).get(0).fileType);
        assertEquals(8, groups.get(4).get(0).fileType);
    }

    @Test
    public void ageTabs_followTheTabTitles() {
        // The tab boundaries sit between 179 and 181 days, 89 and 91, and 29 and 31, so each case
        // leaves a day's margin on either side; a time in the future falls into tab 4.
        long now = System.currentTimeMillis();
        assertEquals(1, FormatUtils.bucketIndex(now - 181 * DAY));
        assertEquals(2, FormatUtils.bucketIndex(now - 179 * DAY));
        assertEquals(2, FormatUtils.bucketIndex(now - 91 * DAY));
        assertEquals(3, FormatUtils.bucketIndex(now - 89 * DAY));
        assertEquals(3, FormatUtils.bucketIndex(now - 31 * DAY));
        assertEquals(4, FormatUtils.bucketIndex(now - 29 * DAY));
        assertEquals(4, FormatUtils.bucketIndex(now + DAY));
    }

    @Test
    public void smallPictures_areImagesUpTo80KB() throws Exception {
        // 81920 bytes is exactly 80 KB and is kept, while one byte more is dropped; a gif counts
        // as a picture and an mp3 does not.
        file("a/edge.jpg", new byte[81920], 1);
        file("a/over.jpg", new byte[81921], 1);
        file("a/tiny.gif", new byte[1], 1);
        file("a/tiny.mp3", new byte[1], 1);

        final List<ArrayList<FileItem>> groups = new ArrayList<>();
        // The result arrives through the callback, so the test waits for the list to fill rather
        // than reading it right after start.
        new FileScanner(groups::addAll).start();
        await(() -> !groups.isEmpty());

        assertEquals(set("edge.jpg", "tiny.gif"), names(groups.get(0)));
        // 81921 matches the two kept pictures, 81920 bytes plus 1.
        assertEquals(81921, ScanStats.totalSize);
    }

    @Test
    public void categories_holdTheFilesOfTheirKind() throws IOException {
        byte[] b = {1};
        // Document types are matched by extension, uppercase .PDF included.
        file("Documents/a.txt", b, 1);
        file("Documents/b.PDF", b, 1);
        file("Documents/c.docx", b, 1);
        file("Documents/d.xlsx", b, 1);
        file("Documents/e.pptx", b, 1);
        file("DCIM/p.jpg", b, 1);
        file("Movies/v.mp4", b, 1);
        file("Music/m.mp3", b, 1);
        file("Backup/z.zip", b, 1);
        // x.bin is listed under category 20 because of the folder it is in; y.bin, with the same
        // extension outside Downloads, is not listed there.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // An empty file is enough here, and it keeps the current modification time.
        new FileOutputStream(new File(downloads, "x.bin")).close();
        file("Other/y.bin", b, 1);

        assertEquals(set("a.txt", "b.PDF", "c.docx", "d.xlsx", "e.pptx"), names(FileListLoader.load(2).get(0)));
        assertEquals(set("p.jpg"), names(FileListLoader.load(4).get(0)));
        assertEquals(set("v.mp4"), names(FileListLoader.load(5).get(0)));
        assertEquals(set("m.mp3"), names(FileListLoader.load(6).get(0)));
        assertEquals(set("z.zip"), names(FileListLoader.load(8).get(0)));
        assertEquals(set("x.bin"), names(FileListLoader.load(20).get(0)));
    }

    @Test
    public void emptyScan_findsEmptyFilesAndFoldersOnly() throws IOException {
        // c/sub/full.txt makes both c and c/sub non-empty, so neither folder may be reported.
        file("a/empty.txt", new byte[0], 1);
        file("a/full.txt", new byte[]{1}, 1);
        new File(storage, "b/emptyDir").mkdirs();
        file("c/sub/full.txt", new byte[]{1}, 1);

        final List<FileItem> found = new ArrayList<>();
        // The results are checked right after scan() returns, so the listener must have been
        // called by then.
        new RubbishScanner(new RubbishScanner.ScanListener() {
            @Override
            public void onScanResult(List<FileItem> results) {
                found.addAll(results);
            }

            @Override
            public void onMessage(String message) {
            }
        }).scan();

        assertEquals(set("empty.txt", "emptyDir"), names(found));
        for (FileItem item : found) {
            // isFile must be true for empty.txt and false for the folder.
            assertEquals(item.filename.equals("empty.txt"), item.isFile);
        }
    }

    @Test
    public void redundantScan_groupsFilesWithTheSameContentOnly() throws IOException {
        file("one/photo.jpg", "same bytes".getBytes(), 1);
        file("two/photo copy.jpg", "same bytes".getBytes(), 1);
        file("three/other.jpg", "diff bytes".getBytes(), 1); // same length, other content
        // Two empty files have equal, zero-length content, yet only one group is expected, so they
        // must not form a group.
        file("four/e1.txt", new byte[0], 1);
        file("four/e2.txt", new byte[0], 1);

        HashMap<String, DuplicateGroup> groups = RedundantScanner.scan(storage);

        assertEquals(1, groups.size());
        DuplicateGroup group = groups.values().iterator().next();
        // The map is keyed by each group's own key.
        assertEquals(group, groups.get(group.key));
        assertEquals(set("photo.jpg", "photo copy.jpg"), names(group.files));
        assertEquals(2, group.fileCount);
        // totalSize counts every copy: 2 × 10 bytes = 20.
        assertEquals(2 * "same bytes".length(), group.totalSize);
    }

    /** A 64x64 left-to-right gradient (or right-to-left when mirrored), the top 8x8 cell of a column black if asked. */
    private String picture(String path, boolean mirrored, int blackColumn) throws IOException {
        // Draws a 64 by 64 ARGB bitmap pixel by pixel, saves it as a PNG at storage/path and
        // returns that path.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // The grey level is x × 4 (0 to 252), or (63 − x) × 4 when mirrored, except in the
                // cell where x / 8 equals blackColumn and y is below 8; a blackColumn of -1 never
                // matches, so no cell goes black.
                int v = x / 8 == blackColumn && y < 8 ? 0 : (mirrored ? 63 - x : x) * 4;
                bitmap.setPixel(x, y, android.graphics.Color.rgb(v, v, v));
            }
        }
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Builds the expected name sets that are compared with names().
     */
    private static Set<String> set(String... names) {
        return new HashSet<>(java.util.Arrays.asList(names));
    }
}
