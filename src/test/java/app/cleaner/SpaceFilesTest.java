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
 * Issue 9, space files: the scanners and rules behind the big-file, category, empty-file,
 * redundant-file, similar-picture and small-picture pages, on files the tests make on the
 * (Robolectric) external storage.
 */
@org.robolectric.annotation.Config(application = android.app.Application.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SpaceFilesTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private File storage;

    @Before
    public void setUp() {
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        AppContext.context = org.robolectric.RuntimeEnvironment.getApplication(); // TEMP until MainApplication builds
    }

    private File file(String path, byte[] content, long ageDays) throws IOException {
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        f.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return f;
    }

    private File sized(String path, long length, long ageDays) throws IOException {
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(length);
        }
        f.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return f;
    }

    private static Set<String> names(List<FileItem> items) {
        Set<String> names = new HashSet<>();
        for (FileItem item : items) {
            names.add(item.filename);
        }
        return names;
    }

    // ---- rules ----

    @Test
    public void bigFiles_takeOnlyFilesFromTheThresholdUp_intoAllAndTheirAgeTab() throws IOException {
        sized("Movies/old.mkv", DataCallback.BIG_FILE_SIZE + 1, 200);
        sized("Download/recent.zip", DataCallback.BIG_FILE_SIZE, 2);
        sized("Download/almost.zip", DataCallback.BIG_FILE_SIZE - 1, 2);

        List<ArrayList<FileItem>> groups = DataCallback.scan(storage);

        assertEquals(5, groups.size());
        // "all", largest first
        assertEquals("old.mkv", groups.get(0).get(0).filename);
        assertEquals(names(groups.get(0)), new HashSet<>(java.util.Arrays.asList("old.mkv", "recent.zip")));
        assertEquals(2, groups.get(0).size());
        // 1 half a year and older ... 4 the last 30 days: each file in exactly one age tab
        assertEquals(names(groups.get(1)), java.util.Collections.singleton("old.mkv"));
        assertTrue(groups.get(2).isEmpty());
        assertTrue(groups.get(3).isEmpty());
        assertEquals(names(groups.get(4)), java.util.Collections.singleton("recent.zip"));
        assertEquals(5, groups.get(1).get(0).fileType);
        assertEquals(8, groups.get(4).get(0).fileType);
    }

    @Test
    public void ageTabs_followTheTabTitles() {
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
    public void categories_holdTheFilesOfTheirKind() throws IOException {
        byte[] b = {1};
        file("Documents/a.txt", b, 1);
        file("Documents/b.PDF", b, 1);
        file("Documents/c.docx", b, 1);
        file("Documents/d.xlsx", b, 1);
        file("Documents/e.pptx", b, 1);
        file("DCIM/p.jpg", b, 1);
        file("Movies/v.mp4", b, 1);
        file("Music/m.mp3", b, 1);
        file("Backup/z.zip", b, 1);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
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
        file("a/empty.txt", new byte[0], 1);
        file("a/full.txt", new byte[]{1}, 1);
        new File(storage, "b/emptyDir").mkdirs();
        file("c/sub/full.txt", new byte[]{1}, 1);

        final List<FileItem> found = new ArrayList<>();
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
            assertEquals(item.filename.equals("empty.txt"), item.isFile);
        }
    }

    @Test
    public void redundantScan_groupsFilesWithTheSameContentOnly() throws IOException {
        file("one/photo.jpg", "same bytes".getBytes(), 1);
        file("two/photo copy.jpg", "same bytes".getBytes(), 1);
        file("three/other.jpg", "diff bytes".getBytes(), 1); // same length, other content
        file("four/e1.txt", new byte[0], 1);
        file("four/e2.txt", new byte[0], 1);

        HashMap<String, DuplicateGroup> groups = RedundantScanner.scan(storage);

        assertEquals(1, groups.size());
        DuplicateGroup group = groups.values().iterator().next();
        assertEquals(group, groups.get(group.key));
        assertEquals(set("photo.jpg", "photo copy.jpg"), names(group.files));
        assertEquals(2, group.fileCount);
        assertEquals(2 * "same bytes".length(), group.totalSize);
    }

    @Test
    public void similarPictures_groupNearIdenticalPicturesOnly() throws Exception {
        String a = picture("DCIM/a.png", false, -1);
        String b = picture("DCIM/b.png", false, 5);   // a with one pixel changed
        picture("DCIM/c.png", true, -1);             // the mirror image
        MediaImages.install(a, b, storage.getPath() + "/DCIM/c.png");

        final List<SimilarGroup> found = new ArrayList<>();
        new DuplicateFinder(found::addAll).start3();
        for (int i = 0; i < 500 && found.isEmpty(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, found.size());
        SimilarGroup group = found.get(0);
        assertEquals(2, group.count);
        Set<String> paths = new HashSet<>();
        for (MediaFileInfo info : group.files) {
            paths.add(info.filePath);
        }
        assertEquals(set(a, b), paths);
        assertEquals(new File(a).length() + new File(b).length(), group.totalSize);
    }

    /** A 64x64 left-to-right gradient (or right-to-left when mirrored), one pixel changed if asked. */
    private String picture(String path, boolean mirrored, int changedPixel) throws IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                int v = (mirrored ? 63 - x : x) * 4;
                bitmap.setPixel(x, y, android.graphics.Color.rgb(v, v, v));
            }
        }
        if (changedPixel >= 0) {
            bitmap.setPixel(changedPixel, changedPixel, android.graphics.Color.RED);
        }
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(java.util.Arrays.asList(names));
    }
}
