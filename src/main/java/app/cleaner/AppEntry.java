/*
 * Mutable record of one app's icon, label, package name, install time, tag and checked flag.
 */
package app.cleaner;

import android.graphics.Bitmap;

public class AppEntry {
    public boolean checked;
    public Bitmap icon;
    public String installTime;
    public String label;
    public String packageName;
    public String tag;
}
