/*
 * Implements FileNode over a DocumentsContract tree instead of java.io.File. Each node holds only
 * a document id and its URI, and every check (existence, type, size, children) is a fresh
 * ContentResolver query against the external storage provider. fromPath turns paths or URIs into
 * ids and getPath turns an id back into a file path. Failed queries give null, false, 0 or an
 * empty list instead of throwing.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A FileNode under Android/data on Android 11 and later, where java.io.File sees nothing: it goes
 * through the external storage documents provider, under the tree of primary:Android/data that
 * the user has granted. Without that grant every query comes back empty (exists() is false).
 */
public class ScopedFileNode implements FileNode {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final String ROOT_ID = "primary:";
    public static final Uri TREE_URI = DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID + "Android/data");

    public final String documentId;
    public final Uri uri;

    public ScopedFileNode(String documentId) {
        this.documentId = documentId;
        // The URI is built against the fixed tree, so the id must lie under primary:Android/data
        // for the grant to cover it.
        this.uri = DocumentsContract.buildDocumentUriUsingTree(TREE_URI, documentId);
    }

    /** From a file path under Android/data or from a document URI of the tree. */
    public static FileNode fromPath(String path) {
        String documentId;
        if (path.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            Uri uri = Uri.parse(path);
            documentId = DocumentsContract.isDocumentUri(AppContext.getContext(), uri)
                    ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        } else {
            // A plain path must contain Android/data, and the part from there on is kept, so
            // /storage/emulated/0/Android/data/x/cache becomes primary:Android/data/x/cache.
            documentId = ROOT_ID + path.substring(path.indexOf("Android/data"));
        }
        return new ScopedFileNode(documentId);
    }

    @Override
    public String getPath() {
        // Reverses fromPath: primary:Android/data/x becomes the external storage directory
        // followed by /Android/data/x.
        return Environment.getExternalStorageDirectory().getPath() + "/" + documentId.substring(ROOT_ID.length());
    }

    private Cursor query(Uri target, String... columns) {
        try {
            // Any runtime failure from the provider becomes null, which every caller treats as a
            // missing document.
            return AppContext.getContext().getContentResolver().query(target, columns, null, null, null);
        } catch (RuntimeException e) {
            // no grant for the tree, or no such document
            return null;
        }
    }

    private String column(String name) {
        Cursor cursor = query(uri, name);
        if (cursor == null) {
            return null;
        }
        try {
            // Reads only the first row's first column, and the cursor is closed whatever happens.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean exists() {
        return column(DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }

    @Override
    public boolean isDirectory() {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(column(DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    @Override
    public long length() {
        String size = column(DocumentsContract.Document.COLUMN_SIZE);
        // A missing document or a null size reads as 0 bytes.
        return size == null ? 0L : Long.parseLong(size);
    }

    @Override
    public FileNode[] listFiles() {
        List<FileNode> nodes = new ArrayList<>();
        // Children come from the tree's child-documents URI, and each row's id becomes a new node.
        Cursor cursor = query(DocumentsContract.buildChildDocumentsUriUsingTree(TREE_URI, documentId),
                DocumentsContract.Document.COLUMN_DOCUMENT_ID);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                nodes.add(new ScopedFileNode(cursor.getString(0)));
            }
            cursor.close();
        }
        return nodes.toArray(new FileNode[0]);
    }

    @Override
    public boolean delete() {
        try {
            // Any exception, including a missing grant, reports the delete as failed.
            return DocumentsContract.deleteDocument(AppContext.getContext().getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }
}
