/*
 * Describes one app in scan results, keeping its icon as a Drawable and, lazily, as a Bitmap.
 * Setting either form resets the other. A Drawable clears the cached bitmap, while a Bitmap is
 * wrapped into a drawable and cached directly. getIcon, getAppIcon and getBitmap all return the
 * same cached bitmap and convert through ImageLoader only the first time.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * An app found by a scan (running apps, junk folders): its package, name, icon and, for junk, the
 * folder.
 */
public class ScanItem2 {
    private String packageName;
    private String appName;
    private Drawable icon;
    /**
     * Cached bitmap form of icon; null means either not converted yet or no icon at all.
     */
    private Bitmap bitmap;
    private String path;

    public ScanItem2(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getLabel() {
        return appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        this.bitmap = null;
    }

    public void setIcon(Bitmap icon) {
        setIcon(icon != null ? new BitmapDrawable(null, icon) : null);
        // Must follow the call above, because the Drawable overload clears the cache.
        this.bitmap = icon;
    }

    /** The icon as a bitmap, or null when the app has none. */
    public Bitmap getIcon() {
        // Converts only once; later calls return the cached bitmap until setIcon runs again.
        if (bitmap == null && icon != null) {
            bitmap = ImageLoader.toBitmap(icon);
        }
        return bitmap;
    }

    public Bitmap getAppIcon() {
        return getIcon();
    }

    public Bitmap getBitmap() {
        return getIcon();
    }

    /** Where ImageLoader finds the icon. */
    public String getIconUrl() {
        // Concatenates the scheme prefix and the package name; a null package yields the prefix
        // followed by the text null.
        return ImageLoader.PACKAGE_SCHEME + packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
