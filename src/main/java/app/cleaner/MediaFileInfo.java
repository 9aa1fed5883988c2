/*
 * Mutable holder for one media file's path, name, timestamps, duration, checked flag and image
 * hash.
 */
package app.cleaner;

public class MediaFileInfo {
    public long dateAdded;
    public long dateModified;
    public long duration;
    public String filePath;
    public String fileName;
    public long lastPlayed;
    public boolean isChecked;
    public long imageHash;
}
