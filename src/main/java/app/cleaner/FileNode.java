/*
 * Small file abstraction with path, existence, folder check, size, listing and delete, so callers
 * don't need to know how a file is reached.
 */
package app.cleaner;

/**
 * A file or folder on storage, whichever way it has to be reached (SafeFile.fromPath picks the
 * kind): PlainFileNode through java.io.File, ScopedFileNode through the storage provider.
 */
public interface FileNode {
    String getPath();

    boolean exists();

    boolean isDirectory();

    long length();

    FileNode[] listFiles();

    boolean delete();
}
