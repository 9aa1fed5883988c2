/*
 * Fetches the sensitive permission list and shows the one used by the most apps on the guide
 * screen. doInBackground returns the list from ScanDataProvider. onPostExecute sorts that list by
 * app count, largest first, and passes the first entry to the host activity through
 * dispatchShowPermission.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collections;

public final class GuideListLoader extends ImageLoader.Base<ArrayList<PermissionInfo>> {

    public final PermissionCheckGuideActivity host;

    public GuideListLoader(final PermissionCheckGuideActivity activity) {
        host = activity;
    }

    @NotNull
    @Override
    public ArrayList<PermissionInfo> doInBackground() {
        final ArrayList<PermissionInfo> permissionList = ScanDataProvider.getSensitivePermissionList();
        // Kotlin's check throws NullPointerException if the provider returns null, so
        // onPostExecute is never handed a null list from this path.
        Intrinsics.checkNotNullExpressionValue(permissionList, "getSensitivePermissionList()");
        return permissionList;
    }

    @Override
    public void onPostExecute(final @Nullable2 ArrayList<PermissionInfo> result) {
        // A null or empty list leaves the guide views as the layout defines them, since there is
        // no first entry to show.
        if (result == null || result.size() == 0) {
            return;
        }

        // Sorts in place, largest app count first. For example, sizes [2, 5, 3] become [5, 3, 2]
        // and the entry with 5 apps is shown. Collections.sort is stable, so tied entries keep the
        // provider's order.
        Collections.sort(result, new PermissionSizeComparator());
        PermissionCheckGuideActivity.dispatchShowPermission(host, result.get(0));
    }
}
