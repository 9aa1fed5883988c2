/*
 * Serves a fixed list of file paths as picture rows to every query on the media authority. It also
 * opens those files read-only when a row's address is asked for as a typed asset. install replaces
 * the shared path list and then registers the provider, so paths must be given before the code
 * under test queries. Rows get ids 1..n in list order, and openTypedAssetFile maps an id back to
 * list index id-1. The list is static, so it outlives provider instances until the next install.
 */
package app.cleaner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test input: the device's picture index (the "media" provider) holding the pictures a test made,
 * with their files served as thumbnails.
 */
public class MediaImages extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric builds sees the paths install set; entry i
     * becomes the row with id i+1.
     */
    private static final List<String> PATHS = new ArrayList<>();

    public static void install(String... paths) {
        // Clearing first makes each install replace an earlier test's pictures instead of adding
        // to them.
        PATHS.clear();
        for (String p : paths) {
            PATHS.add(p);
        }
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Every query returns one row per path whatever the uri, selection, args or sort order.
        // Only the five columns below get values; any other requested column is null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < PATHS.size(); i++) {
            File f = new File(PATHS.get(i));
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    // Widened to long before adding so the id column holds a long; the third path
                    // gets id 3, which openTypedAssetFile turns back into index 2.
                    case MediaStore.Images.Media._ID: row[c] = (long) i + 1; break;
                    case MediaStore.Images.Media.DATA: row[c] = f.getPath(); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[c] = f.getName(); break;
                    case MediaStore.Images.Media.MIME_TYPE: row[c] = "image/png"; break;
                    // File.length gives 0 for a path with no file, so such a row still appears,
                    // with size 0.
                    case MediaStore.Images.Media.SIZE: row[c] = f.length(); break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // The last path segment must be an id this provider handed out: ".../5" opens
        // PATHS.get(4). A non-numeric segment or an id past the list throws instead of opening a
        // file.
        int index = (int) Long.parseLong(uri.getLastPathSegment()) - 1;
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(PATHS.get(index)), ParcelFileDescriptor.MODE_READ_ONLY);
        // Exposes the whole file from offset 0 with no declared length.
        return new AssetFileDescriptor(pfd, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Writes are not supported: insert returns null and delete and update report 0 rows, so the
     * path list changes only through install.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
