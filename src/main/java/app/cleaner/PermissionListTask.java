/*
 * Loads the sensitive permission list for PermissionListActivity and fills its screen.
 * doInBackground returns the list from ScanDataProvider. onPostExecute stores that list on the
 * host, sorts it by app count, shows how many permissions there are, and binds one
 * SecurityPermissionAdapter row per permission to the RecyclerView. Every later step reads the
 * list back through getPermissionList rather than using the result directly.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

public final class PermissionListTask extends ImageLoader.Base<ArrayList<PermissionInfo>> {

    public final PermissionListActivity host;

    public PermissionListTask(final PermissionListActivity activity) {
        host = activity;
    }

    @NotNull
    @Override
    public ArrayList<PermissionInfo> doInBackground() {
        final ArrayList<PermissionInfo> permissionList = ScanDataProvider.getSensitivePermissionList();
        Intrinsics.checkNotNullExpressionValue(permissionList, "getSensitivePermissionList()");
        return permissionList;
    }

    @Override
    public void onPostExecute(final @Nullable2 ArrayList<PermissionInfo> result) {
        // The list is stored before the emptiness check, so a null or empty result still replaces
        // the host's list while the views stay as they were.
        host.setPermissionList(result);

        if (host.getPermissionList() != null && host.getPermissionList()
                                                    .size() != 0) {
            // Sorts the host's list with the most apps first, so the rows built below follow that
            // order. The count shown next is the number of permissions, not apps; for example, 4
            // permissions display "4".
            Collections.sort(host.getPermissionList(), new PermissionCountComparator());

            ((AppTextView) host.findViewById(R.id.app_count)).setText(
                    String.valueOf(host.getPermissionList() == null ? null :
                                           host.getPermissionList()
                                               .size()));

            ((RecyclerView) host.findViewById(R.id.rv_permission)).setLayoutManager(
                    new RecyclerViewNoBugLinearLayoutManager(host.getApplicationContext()));
            // Both the layout manager and the adapter are built with the application context
            // rather than the activity.
            final BoostAdapter adapter = new BoostAdapter(host.getApplicationContext());
            ((RecyclerView) host.findViewById(R.id.rv_permission)).setAdapter(adapter);

            // A raw list holds the row wrappers that are passed to setItems.
            final ArrayList adapterList = new ArrayList<>();

            Iterable<PermissionInfo> iterable;
            // The list is re-read and null-checked before the loop, and each permission becomes
            // one row in sorted order.
            if ((iterable = host.getPermissionList()) != null) {
                for (PermissionInfo i : iterable) {
                    adapterList.add(new SecurityPermissionAdapter(host, i));
                }
            }

            adapter.setItems(adapterList, true);
        }
    }
}
