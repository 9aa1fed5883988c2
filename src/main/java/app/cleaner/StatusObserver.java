/*
 * Maps build status integers to updateItemData calls on HomeFragment's item adapter. Statuses 1,
 * 2, 3, 4, 5 and 9 each pass their own number through. Null and all other values, such as 0 or 6,
 * are ignored. There is no logging, and each status makes one factory call.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public final class StatusObserver implements Observer<Integer> {
    public final HomeFragment owner;

    public StatusObserver(HomeFragment owner) { this.owner = owner; }

    @Override
    public void onChanged(@Nullable2 Integer build_status) {
                // The values are tested in the order 9, 4, 1, 3, 2, 5. The first match updates and
                // returns. For example, 3 fails the tests for 9, 4 and 1, then calls
                // updateItemData with 3.
                if (build_status == null || build_status.intValue() != 9) {
                    if (build_status == null || build_status.intValue() != 4) {
                        if (build_status == null || build_status.intValue() != 1) {
                            if (build_status == null || build_status.intValue() != 3) {
                                if (build_status == null || build_status.intValue() != 2) {
                                    if (build_status != null && build_status.intValue() == 5) {
                                        MainSceneItemFactory.getInstance().updateItemData(5, owner.getItemAdapter());
                                        return;
                                    }
                                    return;
                                }
                                MainSceneItemFactory.getInstance().updateItemData(2, owner.getItemAdapter());
                                return;
                            }
                            MainSceneItemFactory.getInstance().updateItemData(3, owner.getItemAdapter());
                            return;
                        }
                        MainSceneItemFactory.getInstance().updateItemData(1, owner.getItemAdapter());
                        return;
                    }
                    MainSceneItemFactory.getInstance().updateItemData(4, owner.getItemAdapter());
                    return;
                }
                MainSceneItemFactory.getInstance().updateItemData(9, owner.getItemAdapter());
            }
}
