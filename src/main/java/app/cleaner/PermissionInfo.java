/*
 * A Parcelable record, so a permission with its app list can travel in intents and bundles. The
 * constructor sets the texts and starts the app list empty. The parcel constructor and
 * writeToParcel must read and write the same fields in the same order.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A sensitive permission and the apps that request it. The name is kept in lower case
 * ("android.permission.camera"), the form the list pages match on.
 */
public class PermissionInfo implements Parcelable {

    public String permissionName;
    public String title;
    public String summary;
    /**
     * Starts empty so callers can add apps at once; the parcel constructor replaces it with the
     * list it reads.
     */
    public ArrayList<AppInfo2> appInfos = new ArrayList<>();

    public PermissionInfo(String permissionName, String title, String summary) {
        this.permissionName = permissionName;
        this.title = title;
        this.summary = summary;
    }

    /**
     * Read order mirrors writeToParcel: three strings, then the typed list, and any change must be
     * made in both places.
     */
    protected PermissionInfo(Parcel in) {
        permissionName = in.readString();
        title = in.readString();
        summary = in.readString();
        // Each element is rebuilt through AppInfo2's CREATOR, so AppInfo2 must write itself the
        // way that creator reads.
        appInfos = in.createTypedArrayList(AppInfo2.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permissionName);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeTypedList(appInfos);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so there are no special contents flags.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a parcel; without
     * it, unparcelling fails.
     */
    public static final Creator<PermissionInfo> CREATOR = new Creator<PermissionInfo>() {
        @Override
        public PermissionInfo createFromParcel(Parcel in) {
            return new PermissionInfo(in);
        }

        @Override
        public PermissionInfo[] newArray(int size) {
            return new PermissionInfo[size];
        }
    };
}
