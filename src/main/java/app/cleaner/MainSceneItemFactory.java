/*
 * Shared singleton that decides which cleaning entries appear on the main screen and the results
 * page. itemDataMap groups ModuleConfig entries under the ids 100, 101 and 102, and each group's
 * titleRes and summaryRes act as counts. setMainItem registers one module type in its group and
 * immediately adds any entries that qualify to the BoostAdapter. updateItemData later swaps a
 * shown entry for a module that is unused and available. fillAdapterData fills the results page.
 * Every public method creates the map lazily, so they can be called in any order.
 */
package app.cleaner;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSceneItemFactory {

    /**
     * Created eagerly when the class loads, so getInstance never returns null unless this public
     * field is reassigned.
     */
    public static volatile MainSceneItemFactory INSTANCE = new MainSceneItemFactory();

    public static MainSceneItemFactory getInstance() {
        return INSTANCE;
    }


    public static final String TAG = "MainSceneItemFactory";
    /**
     * Group id to group data. titleRes caps how many entries of a group are shown. summaryRes is a
     * count that setMainInitAdapterData compares with the group's list size.
     */
    public Map<Integer, ItemGroupData> itemDataMap;

    /**
     * Gates every Log.d call in this class.
     */
    public boolean debugEnabled = false;

    /**
     * Maps a module type to its list entry. Type 2 and any unlisted type give null.
     * setMainInitAdapterData and checkItemReplaceAndRefresh skip a null result.
     */
    private MainCommonItem createMainItem(int type, String key) {
        switch (type) {
            case 7:
                return new PowerItem(key);
            case 1:
                return new BoostItem(key);
            case 3:
                return new CoolDownItem(key);
            case 5:
                return new CleanItem(key);
            case 4:
                return new ResultItemC(key);
            case 9:
                return new ResultItemD(key);
        }
        return null;
    }

    /**
     * 创建 首页card 负责创建adapter 起始item
     */
    public MainSceneBaseItem createItem(int type, String key) {
        // For types 7, 1, 3 and 9 the key chooses the card: "results_page_item" gives the
        // results-page variant, and any other key gives the main-screen variant. Types 5 and 4
        // have one card each, and other types give null.
        switch (type) {
            case 7:
                return "results_page_item".equals(key) ? new BatteryCardItem2(key) : new BatteryCardItem(key);
            case 1:
                return "results_page_item".equals(key) ? new BoostCardItem2(key) : new BoostCardNewItem(key);
            case 3:
                return "results_page_item".equals(key) ? new CoolDownSuggestCard(key) : new CoolDownNewCard(key);
            case 5:
                return new DebrisNewCard(key);
            case 4:
                return new WechatSuggestCard(key);
            case 9:
                return "results_page_item".equals(key) ? new VirusResultItem(key) : new NewVirusCardItem(key);
        }
        return null;
    }

    /**
     * 初始化数据的接口 这里是指定显示几个
     */
    public void initItemData() {
        // Each call puts new, empty groups under 100, 101 and 102. Calling it again therefore
        // drops configs already added to those groups. Group 100 allows 2 entries with a count of
        // 3, group 101 allows 1 with 2, and group 102 allows 1 with 1.
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        ItemGroupData mainItemData0 = new ItemGroupData();
        mainItemData0.titleRes = 2;
        mainItemData0.summaryRes = 3;
        itemDataMap.put(100, mainItemData0);


        ItemGroupData mainItemData1 = new ItemGroupData();
        mainItemData1.titleRes = 1;
        mainItemData1.summaryRes = 2;
        itemDataMap.put(101, mainItemData1);


        ItemGroupData mainItemData2 = new ItemGroupData();
        mainItemData2.titleRes = 1;
        mainItemData2.summaryRes = 1;
        itemDataMap.put(102, mainItemData2);

    }


    /**
     * Overwrites the count of a group that already exists. An unknown key is ignored and no group
     * is created.
     */
    public void setHolderCount(int key, int holderCount) {
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        ItemGroupData mainItemData = itemDataMap.get(key);
        if (mainItemData != null) {
            //数量
            mainItemData.summaryRes = holderCount;
        }
    }


    /**
     * Types 1, 2, 3 and 7 go to group 100, types 4 and 9 to group 101, and type 5 to group 102.
     * Types 1 and 9 share the last-boost-time key. Any other type does nothing.
     */
    public void setMainItem(int type, BoostAdapter boostAdapter) {
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        if (debugEnabled) Log.d(TAG, "setMainItem: " + type);
        switch (type) {
            case 1:
                addMainItem(100, 1, "key_last_boost_time", boostAdapter);
                break;
            case 2:
                addMainItem(100, 2, "key_last_optimization_time", boostAdapter);
                break;
            case 3:
                addMainItem(100, 3, "key_last_cool_down_time", boostAdapter);
                break;
            case 4:
                addMainItem(101, 4, "key_last_wx_clean_time", boostAdapter);
                break;
            case 5:
                addMainItem(102, 5, "key_last_garbage_clean_time", boostAdapter);
                break;
            case 7:
                addMainItem(100, 7, "key_last_save_power_time", boostAdapter);
                break;
            case 9:
                addMainItem(101, 9, "key_last_boost_time", boostAdapter);
                break;
        }
    }


    /**
     * Finds the first MainCommonItem whose span count equals the given type and hands it, with its
     * position, to the replace step. If the adapter is empty or no entry matches, nothing changes.
     */
    public void updateItemData(int type, BoostAdapter boostAdapter) {
        if (boostAdapter.getItemCount() > 0) {

            int pos = -1;

            MainCommonItem sMainCommonItem = null;
            for (int i = 0; i < boostAdapter.getItemCount(); i++) {
                BaseListAdapter baseAdapter = boostAdapter.getItem(i);
                if (baseAdapter instanceof MainCommonItem) {
                    MainCommonItem mainCommonItem = (MainCommonItem) baseAdapter;
                    if (debugEnabled)
                        Log.d(TAG, "updateItemData: mainCommonItem.getItemType() " + mainCommonItem.getSpanCount());
                    if (debugEnabled) Log.d(TAG, "updateItemData: sMainCommonItem " + type);

                    // The span count is what identifies the module type here. The search stops at
                    // the first match, so only one entry is updated per call.
                    if (mainCommonItem.getSpanCount() == type) {
                        sMainCommonItem = mainCommonItem;
                        pos = i;
                        break;
                    }

                }
            }
            if (sMainCommonItem == null) return;
            //执行更新操作
            checkItemReplaceAndRefresh(boostAdapter, sMainCommonItem, pos);
        }
    }


    /**
     * 添加一个入口适配器,一个入口是要显示的
     */
    private void addMainItem(int commonType, int type, String key, BoostAdapter boostAdapter) {
        // A group missing from the map gets a new ItemGroupData, which is then stored. The config
        // records the group id in versionCode and the last-time key in key.
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        ItemGroupData mainItemData = itemDataMap.get(commonType);
        if (mainItemData == null) {
            mainItemData = new ItemGroupData();
        }

        ModuleConfig moduleConfig = new ModuleConfig();

        moduleConfig.moduleType = type;
        moduleConfig.versionCode = commonType;
        moduleConfig.key = key;
        mainItemData.items.add(moduleConfig);
        itemDataMap.put(commonType, mainItemData);
        // Runs over the whole group after every addition. Configs already enabled are not added
        // again, so repeated calls only add configs that newly qualify.
        setMainInitAdapterData(boostAdapter, commonType);
    }

    /**
     * 这里主要是适配器初始化
     */
    public void setMainInitAdapterData(BoostAdapter boostAdapter, int key) {
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        // The group must already be in the map. addMainItem stores it just before calling this.
        ItemGroupData mainItemData = itemDataMap.get(key);
        //入口有数据
        List<ModuleConfig> moduleConfigs = mainItemData.items;
        if (moduleConfigs != null && moduleConfigs.size() > 0) {
            // Counts configs that are already enabled or were just added. Any "continue" skips the
            // count, so skipped and null entries do not use up a slot.
            int index = 0;
            for (int i = 0; i < mainItemData.items.size(); i++) {
                ModuleConfig moduleConfig = mainItemData.items.get(i);
                if (!moduleConfig.enabled) {
                    //循环第一行
                    if (index >= mainItemData.titleRes) continue;
                    if (debugEnabled)
                        Log.d(TAG, "setMainInitAdapterData: out " + moduleConfig.moduleType + "   size = " + (mainItemData.summaryRes - i));
                    //首页入口一的数量==总数
                    boolean mainOneCountEqTotal = mainItemData.summaryRes == mainItemData.items.size();
                    //数量大于或等于小于还有几个项
                    boolean exitItemCount = (mainItemData.items.size() - i) <= mainItemData.titleRes;

                    //当前显示第一行 首页入口数量=总数  或者(数量小于或者小,但是有风险大小)
                    //套路如果是入口数量小于总的数量  就显示风险的项目
                    if (!moduleConfig.isAvailable() && !(mainOneCountEqTotal && exitItemCount)) continue;
                    if (debugEnabled)
                        Log.d(TAG, "setMainInitAdapterData: inner " + moduleConfig.moduleType);
                    moduleConfig.enabled = true;
                    //继续
                    MainCommonItem mainCommonItem = createMainItem(moduleConfig.moduleType, "main_clean_item");
                    if (mainCommonItem == null) continue;
                    mainCommonItem.setData(moduleConfig);
                    // Position -1 appends the entry to the end of the adapter.
                    boostAdapter.addItem(-1, mainCommonItem, true);
                }
                //已使用或刚添加的项才计数
                index++;
            }
        }
    }

    /**
     * Results-page fill. Each group contributes at most one entry, and maxCount limits the total
     * across groups. Iteration ends when it reaches group 102, so that group and any visited after
     * it add nothing.
     */
    public void fillAdapterData(BoostAdapter boostAdapter, int type, int maxCount) {

        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }

        for (Map.Entry<Integer, ItemGroupData> entry : itemDataMap.entrySet()) {
            if (entry.getKey() == 102) {
                break;
            }
            ItemGroupData mainItemData = entry.getValue();
            //入口有数据
            List<ModuleConfig> moduleConfigs = mainItemData.items;
            if (moduleConfigs != null && moduleConfigs.size() > 0) {
                int value = mainItemData.items.size();
                int index = 0;
                for (int i = 0; i < mainItemData.items.size(); i++) {
                    // This returns from the whole method, not just the current group. A maxCount
                    // of 0 therefore stops at the first group that has configs.
                    if (index == maxCount) return;
                    ModuleConfig moduleConfig = mainItemData.items.get(i);

                    // After one entry is added in a group, its other configs are passed over.
                    if (index >= 1) continue;
                    // Excludes the type just cleaned and types 2, 4 and 5. Index is 0 whenever
                    // this point is reached and i stays below value, so only an available config
                    // passes. The enabled flag is not checked, so a config already shown on the
                    // main screen can be added again.
                    if (type != moduleConfig.moduleType &&
                            moduleConfig.moduleType != 2 &&
                            moduleConfig.moduleType != 4 &&
                            moduleConfig.moduleType != 5 &&
                            (moduleConfig.isAvailable() || value - i <= index)) {
                        moduleConfig.enabled = true;
                        //继续
                        MainCommonItem mainCommonItem = createMainItem(moduleConfig.moduleType, "results_page_item");
                        mainCommonItem.setData(moduleConfig);
                        boostAdapter.addItem(-1, mainCommonItem, true);

                        index++;
                    }
                }
            }
        }
    }


    /**
     * 用未使用且有风险的模块替换当前项, 然后刷新
     */
    private void checkItemReplaceAndRefresh(BoostAdapter baseAdapter, MainCommonItem mainCommonItem, int pos) {
        if (debugEnabled) Log.d(TAG, "checkItemReplaceAndRefresh: position " + pos);
        if (debugEnabled)
            Log.d(TAG, "checkItemReplaceAndRefresh: sMainCommonItem " + mainCommonItem.getSpanCount());
        if (debugEnabled)
            Log.d(TAG, "checkItemReplaceAndRefresh: sMainCommonItem " + mainCommonItem.getViewType());
        if (itemDataMap == null) {
            itemDataMap = new HashMap<>();
        }
        //这里做替换和下一个
        ItemGroupData mainItemData = itemDataMap.get(mainCommonItem.getViewType());
        if (debugEnabled)
            Log.d(TAG, "checkItemReplaceAndRefresh: mainItemData.holderDataArrayList " + mainItemData.items.size());
        if (mainItemData != null) {
            for (ModuleConfig moduleConfig : mainItemData.items) {
                //当前没有使用并且有风险
                if (!moduleConfig.enabled && moduleConfig.isAvailable()) {

                    if (debugEnabled)
                        Log.d(TAG, "checkItemReplaceAndRefresh: mainItemHolderData.commonType " + moduleConfig.versionCode);
                    if (debugEnabled)
                        Log.d(TAG, "checkItemReplaceAndRefresh: mainItemHolderData.type " + moduleConfig.moduleType);

                    //替换
                    MainCommonItem newItem = createMainItem(moduleConfig.moduleType, "main_clean_item");
                    if (newItem == null) continue;
                    // Removing before adding at the same position keeps the adapter's size and the
                    // order of the other entries unchanged.
                    baseAdapter.removeItem(pos);
                    moduleConfig.enabled = true;
                    newItem.setData(moduleConfig);
                    baseAdapter.addItem(pos, newItem, true);
                    // Only one replacement is made per call.
                    break;
                }
            }
        }
        // Refresh is called on the original entry even when it has just been replaced.
        mainCommonItem.refresh();
    }

}
