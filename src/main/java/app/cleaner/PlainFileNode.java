/*
 * Adapts a java.io.File to the FileNode interface by forwarding each query to it, so code written
 * against FileNode can work on real storage.
 */
package app.cleaner;

import java.io.File;

/**
 * A FileNode over java.io.File.
 */
public class PlainFileNode implements FileNode {
    public final File file;

    public PlainFileNode(File file) {
        this.file = file;
    }

    /**
     * Only builds the object; the path need not exist.
     */
    public static FileNode fromPath(String path) {
        return new PlainFileNode(new File(path));
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public long length() {
        return file.length();
    }

    /** An empty array for a file or an unreadable folder. */
    @Override
    public FileNode[] listFiles() {
        File[] children = file.listFiles();
        if (children == null) {
            return new FileNode[0];
        }
        FileNode[] nodes = new FileNode[children.length];
        for (int i = 0; i < children.length; i++) {
            // Children keep the order listFiles gave, which java.io.File does not sort.
            nodes[i] = new PlainFileNode(children[i]);
        }
        return nodes;
    }

    @Override
    public boolean delete() {
        // A folder that still holds entries is not removed, and the call gives false.
        return file.delete();
    }
}
