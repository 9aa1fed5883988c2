/*
 * Maps loading-state integers to main scene items on HomeFragment's item adapter, after an
 * optional debug log. Each value from 0 to 6 triggers one or two MainSceneItemFactory calls. Null
 * and every other value change nothing.
 */
package app.cleaner;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer<Integer> {
    public final HomeFragment owner;

    public StateObserver(HomeFragment owner) { this.owner = owner; }

    @Override
    public void onChanged(@Nullable2 Integer isLoading) {
        if (HomeFragment.isLogEnabled(owner)) {
            Log.d(HomeFragment.getTag(owner), KotlinChecks.stringPlus("#onChanged ", isLoading)); }
                if (isLoading == null || isLoading.intValue() != 0) {
                    if (isLoading == null || isLoading.intValue() != 1) {
                        if (isLoading == null || isLoading.intValue() != 2) {
                            if (isLoading == null || isLoading.intValue() != 3) {
                                if (isLoading == null || isLoading.intValue() != 5) {
                                    if (isLoading == null || isLoading.intValue() != 4) {
                                        // State 6 sets item 7. Null and any unmatched value fall
                                        // through to the return below.
                                        if (isLoading != null && isLoading.intValue() == 6) {
                                            MainSceneItemFactory.getInstance().setMainItem(7, owner.getItemAdapter());
                                            return;
                                        }
                                        return;
                                    }
                                    // State 4 sets item 5.
                                    MainSceneItemFactory.getInstance().setMainItem(5, owner.getItemAdapter());
                                    return;
                                }
                                // State 5 calls setHolderCount(101, 1) before setting item 9.
                                MainSceneItemFactory.getInstance().setHolderCount(101, 1);
                                MainSceneItemFactory.getInstance().setMainItem(9, owner.getItemAdapter());
                                return;
                            }
                            // State 3 sets item 9 and then item 4, in that order.
                            MainSceneItemFactory.getInstance().setMainItem(9, owner.getItemAdapter());
                            MainSceneItemFactory.getInstance().setMainItem(4, owner.getItemAdapter());
                            return;
                        }
                        // State 2 sets item 3 and then item 1.
                        MainSceneItemFactory.getInstance().setMainItem(3, owner.getItemAdapter());
                        MainSceneItemFactory.getInstance().setMainItem(1, owner.getItemAdapter());
                        return;
                    }
                    // State 1 sets item 2.
                    MainSceneItemFactory.getInstance().setMainItem(2, owner.getItemAdapter());
                    return;
                }
                // State 0 sets item 1.
                MainSceneItemFactory.getInstance().setMainItem(1, owner.getItemAdapter());
            }
}
