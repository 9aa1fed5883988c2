/*
 * Parcelable pair of a package name and an app name, so the pair can travel inside an Intent or
 * Bundle. The parcel constructor reads the two strings in the order writeToParcel writes them, and
 * CREATOR rebuilds instances from a parcel.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app found by the security check: its package and its name. Travels inside a
 * PermissionInfo to the permission detail page.
 */
public class AppInfo2 implements Parcelable {

    public String packageName;
    public String appName;

    public AppInfo2(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    /**
     * Must read in the same order as writeToParcel, packageName then appName; if either side
     * changes its order, the two fields swap.
     */
    protected AppInfo2(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInfo2> CREATOR = new Creator<AppInfo2>() {
        @Override
        public AppInfo2 createFromParcel(Parcel in) {
            return new AppInfo2(in);
        }

        @Override
        public AppInfo2[] newArray(int size) {
            return new AppInfo2[size];
        }
    };
}
