package app.cleaner;

/**
 * MediaFiles from paths.
 */
public class MediaFileFactory {

    /**
     * Makes a new MediaFile on each call and does not check that the path exists.
     */
    public static MediaFile fromPath(String path) {
        return new MediaFile(path);
    }
}
