/*
 * Maps a file path on the card to a document id under the granted tree and deletes it through
 * DocumentsContract, reporting false instead of throwing.
 */
package app.cleaner;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Deletes a file on the removable card (a path containing "sdcard1") through the folder access
 * the user granted to the card's root (treeUri), as the plain file API may not write there.
 */
public final class SdCardDeleter {
    private SdCardDeleter() {
    }

    public static boolean delete(File file, Uri treeUri, Context context) {
        String path = file.getPath();
        int card = path.indexOf("sdcard1");
        if (card < 0) {
            return false;
        }
        // Example: /storage/sdcard1/DCIM/a.jpg leaves DCIM/a.jpg; the leading slashes are stripped
        // so no doubled separator appears.
        String relative = path.substring(card + "sdcard1".length()).replaceAll("^/+", "");
        String rootId = DocumentsContract.getTreeDocumentId(treeUri);
        // A root id ending in a colon takes the relative path directly, as in vol: plus
        // DCIM/a.jpg; any other id needs a slash in between.
        String documentId = rootId.endsWith(":") ? rootId + relative : rootId + "/" + relative;
        Uri document = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), document);
        } catch (Exception e) {
            return false;
        }
    }
}
