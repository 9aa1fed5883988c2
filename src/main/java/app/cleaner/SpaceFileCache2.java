/*
 * Shared static file list; the getter returns the same mutable list, not a copy.
 */
package app.cleaner;

import java.util.ArrayList;

/**
 * 保存文件列表的静态缓存;
 */
public class SpaceFileCache2 {
    public static ArrayList<FileItem> spaceFiles = new ArrayList<>();

    public static ArrayList<FileItem> getSpaceFiles() {
        return spaceFiles;
    }
}
