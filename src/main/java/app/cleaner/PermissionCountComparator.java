/*
 * Orders PermissionInfo entries by app count, largest first.
 */
package app.cleaner;

import java.util.Comparator;

public final class PermissionCountComparator implements Comparator<PermissionInfo> {

    @Override
    public int compare(final @Nullable2 PermissionInfo o1, final @Nullable2 PermissionInfo o2) {
        // A null on either side compares as equal.
        if (o1 == null || o2 == null) {
            return 0;
        }

        // For example, o1 with 3 apps and o2 with 5 gives 2, so o2 sorts first.
        return o2.appInfos.size() - o1.appInfos.size();
    }
}
