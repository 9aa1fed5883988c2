/*
 * Holds static ad slot tables that map string slot ids to AdUnit objects for each ad category.
 * Each table is filled in a static initializer the first time its nested class is used. The
 * interstitial and native classes also offer resolveSlotId, which folds a fixed set of ids onto
 * one shared id and returns any other id unchanged. The reward and reserved tables start empty,
 * and nothing in this file fills them.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * 广告位配置类,包含各广告位的ID及其对应的广告单元
 */
public class AdSlotConfig {

    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG = false;

    /**
     * 激励视频广告位配置类（暂无配置）
     */
    public static class RewardSlotIds {
        /**
         * Starts empty, so get returns null for every id until other code puts entries.
         */
        public static final HashMap<String, AdUnit> slots = new HashMap<>();
    }

    /**
     * 预留广告位配置类（暂无配置）
     */
    public static class ReservedSlotIds {
        /**
         * Also starts empty, so lookups return null like the reward table.
         */
        public static final HashMap<String, AdUnit> slots = new HashMap<>();
    }

    /**
     * 插屏广告位配置类
     */
    public static class InterstitialSlotIds {
        public static final String SLOT_300002 = "300002";
        public static final String SLOT_300005 = "300005";
        public static final String SLOT_300003 = "300003";
        public static final String SLOT_300006 = "300006";
        public static final String SLOT_300007 = "300007";
        public static final String SLOT_300008 = "300008";
        public static final String SLOT_300009 = "300009";
        public static final String SLOT_300011 = "300011";
        public static final String SLOT_300010 = "300010";
        public static final String SLOT_300012 = "300012";
        public static final String SLOT_300101 = "300101";
        public static final String SLOT_300103 = "300103";
        public static final String SLOT_300102 = "300102";
        /**
         * The map is a plain mutable HashMap; the final modifier only fixes the reference. It is
         * filled once by the static block below, and several keys point to the same AdUnit
         * instance.
         */
        public static final HashMap<String, AdUnit> slots = new HashMap<>();

        static {
            // Each unit is created once and shared across keys, so moving one slot to a different
            // unit means changing its put call, not the shared object. For example, 300002 through
            // 300010 all use spareUnit.
            AdUnit spareUnit = AdUnit.create("947475141", AdSlotType.INTERSTITIAL_FULL_SCREEN);
            AdUnit section001Unit = AdUnit.create("947738788", AdSlotType.INTERSTITIAL_FULL_SCREEN);
            AdUnit section002Unit = AdUnit.create("947475138", AdSlotType.INTERSTITIAL_FULL_SCREEN);
            AdUnit section101Unit = AdUnit.create("947865837", AdSlotType.INTERSTITIAL_FULL_SCREEN);

            slots.put(SLOT_300002, spareUnit);
            slots.put(SLOT_300003, spareUnit);
            slots.put(SLOT_300005, spareUnit);
            slots.put(SLOT_300006, spareUnit);
            slots.put(SLOT_300007, spareUnit);
            slots.put(SLOT_300008, spareUnit);
            slots.put(SLOT_300009, spareUnit);
            slots.put(SLOT_300010, spareUnit);
            slots.put(SLOT_300011, section002Unit);
            slots.put(SLOT_300012, section002Unit);
            slots.put(SLOT_300102, section001Unit);
            slots.put(SLOT_300103, section101Unit);
        }

        /**
         * 解析广告位ID到真实广告位
         * @param slotId 原始广告位ID
         * @return 解析后的广告位ID
         */
        public static String resolveSlotId(String slotId) {
            // A switch on a null String throws NullPointerException, so the id must not be null.
            // Example: 300007 resolves to 300101, while 300011 and 300103 are not listed and come
            // back as given.
            switch (slotId) {
                case SLOT_300002:
                case SLOT_300003:
                case SLOT_300005:
                case SLOT_300006:
                case SLOT_300007:
                case SLOT_300008:
                case SLOT_300009:
                case SLOT_300010:
                    // 映射到有效广告位
                    return SLOT_300101;
                default:
                    // 直接返回原广告位
                    return slotId;
            }
        }
    }

    /**
     * 原生广告位配置类
     */
    public static class NativeSlotIds {
        public static final String SLOT_200002 = "200002";
        public static final String SLOT_200005 = "200005";
        public static final String SLOT_200003 = "200003";
        public static final String SLOT_200006 = "200006";
        public static final String SLOT_200007 = "200007";
        public static final String SLOT_200008 = "200008";
        public static final String SLOT_200009 = "200009";
        public static final String SLOT_200011 = "200011";
        public static final String SLOT_200010 = "200010";
        public static final String SLOT_200012 = "200012";
        public static final String SLOT_200100 = "200100";
        public static final String SLOT_200101 = "200101";
        /**
         * This is filled once by the static block below. 200002 through 200012 share one unit, and
         * 200101 has its own.
         */
        public static final HashMap<String, AdUnit> slots = new HashMap<>();

        static {
            AdUnit spareSlot = AdUnit.create("947489665", AdSlotType.NATIVE_TEMPLATE);
            AdUnit section101Slot = AdUnit.create("947865838", AdSlotType.NATIVE_TEMPLATE);

            slots.put(SLOT_200002, spareSlot);
            slots.put(SLOT_200003, spareSlot);
            slots.put(SLOT_200005, spareSlot);
            slots.put(SLOT_200006, spareSlot);
            slots.put(SLOT_200007, spareSlot);
            slots.put(SLOT_200008, spareSlot);
            slots.put(SLOT_200009, spareSlot);
            slots.put(SLOT_200010, spareSlot);
            slots.put(SLOT_200011, spareSlot);
            slots.put(SLOT_200012, spareSlot);
            // 200011 and 200012 have entries here but resolveSlotId does not fold them, so they
            // are looked up under their own ids.
            slots.put(SLOT_200101, section101Slot);
        }

        /**
         * 解析广告位ID到真实广告位
         * @param slotId 原始广告位ID
         * @return 解析后的广告位ID
         */
        public static String resolveSlotId(String slotId) {
            // Only 200002, 200003 and 200005 through 200010 resolve to 200100. For example, 200005
            // becomes 200100 and 200101 is returned unchanged. A null id throws
            // NullPointerException from the string switch.
            switch (slotId) {
                case SLOT_200002:
                case SLOT_200003:
                case SLOT_200005:
                case SLOT_200006:
                case SLOT_200007:
                case SLOT_200008:
                case SLOT_200009:
                case SLOT_200010:
                    // 映射到有效广告位
                    return SLOT_200100;
                default:
                    // 直接返回原广告位
                    return slotId;
            }
        }
    }

    /**
     * GroMore 导入标记
     */
    public static final String GROMORE_IMPORT = "gromore_import";
}
