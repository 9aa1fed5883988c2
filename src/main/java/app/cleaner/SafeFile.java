/*
 * Null-tolerant wrapper around a FileNode, plus a factory that picks the FileNode implementation
 * for a path. Each instance method returns a neutral value when file is unset: a null path, false,
 * zero length or an empty array. fromPath returns the node and does not set the field.
 */
package app.cleaner;

import android.os.Build;

public class SafeFile {

    public FileNode file;

    // on Android 11+ paths under Android/data need the scoped implementation
    public static FileNode fromPath(String path) {
        // On API 30 and above, the check matches the plain Android/data segment and its
        // URL-encoded form, where "%3A" is ':' and "%2F" is '/'. Below API 30, every path goes to
        // PlainFileNode.
        if (Build.VERSION.SDK_INT >= 30 && (path.contains("/Android/data") || path.contains("%3AAndroid%2Fdata"))) {
            return ScopedFileNode.fromPath(path);
        }
        return PlainFileNode.fromPath(path);
    }

    public String getPath() {
        if (file == null) return null;
        return file.getPath();
    }

    public boolean exists() {
        if (file == null) return false;
        return file.exists();
    }

    public boolean isDirectory() {
        if (file == null) return false;
        return file.isDirectory();
    }

    public long getLength() {
        if (file == null) return 0L;
        return file.length();
    }

    public FileNode[] listFiles() {
        if (file == null) return new FileNode[0];
        return file.listFiles();
    }

    public boolean delete() {
        if (file == null) return false;
        return file.delete();
    }
    
}
