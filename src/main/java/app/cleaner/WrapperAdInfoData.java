/*
 * Holds one ad position's cloud config and turns it into a WrapperUnitAd naming the third-party
 * unit to load. selectUnit picks an entry from unitIdDataMap either by the showIndex key or by
 * weighted random choice, depending on showType. The chosen entry's attribute is then mapped to an
 * AdSlotType. The map's insertion order matters for the weighted choice, because weights are added
 * up in that order.
 */
package app.cleaner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class WrapperAdInfoData {
    public static final String TAG = "Vib.WrapperAdInfoData";

    /**
     * 云控中对应的json key值为show_type
     * 次广告位展示方式，1表示按优先级展示，2表示按照权重展示。
     */
    public int showType = 1;

    /**
     * 云控中对应的json key值为ad_position_id
     * 主广告位id
     */
    public String adPositionId;
    /**
     * 云控中对应的json key值为show_index
     * 优先级
     */
    public String showIndex;

    /**
     * 云控中对应的json key值为ads_args
     * 次广告位列表
     */
    public LinkedHashMap<String, UnitIdData> unitIdDataMap;

    public WrapperAdInfoData() {
        this.unitIdDataMap = new LinkedHashMap<>();
    }

    /**
     * Any showType other than 2 uses the showIndex lookup, and a missing key gives null.
     */
    private UnitIdData selectUnit() {
        UnitIdData unitIdData = null;
        switch (showType) {
            case 1:
                unitIdData = unitIdDataMap.get(showIndex);
                break;
            case 2:
                unitIdData = pickWeightedUnit();
                break;
            default:
                unitIdData = unitIdDataMap.get(showIndex);
        }
        return unitIdData;
    }

    /**
     * When no unit is selected, every field of the result stays null, so WrapperUnitAd.isValid
     * returns false.
     */
    public WrapperUnitAd buildWrapperUnitAd() {
        WrapperUnitAd wrapperUnitAd = new WrapperUnitAd();
        UnitIdData unitIdData = selectUnit();
        if (unitIdData != null) {
            wrapperUnitAd.adPositionId = adPositionId;
            wrapperUnitAd.thirdUnitId = unitIdData.adId;
            wrapperUnitAd.adType = parseShowType(unitIdData.attribute);
        }
        return wrapperUnitAd;
    }

    /**
     * 根据权重选择次广告位
     *
     * @return 加权随机算法
     */
    private UnitIdData pickWeightedUnit() {
        // Draws a number from 0 to 99, then walks the entries in insertion order, adding each
        // positive percentage until the running sum exceeds the draw. Example: weights 30 and 50
        // give the first unit for draws 0 to 29, the second for 30 to 79, and null for 80 to 99,
        // because the weights add up to less than 100.
        int weight = new Random().nextInt(100);
        int cumulativeWeight = 0;
        Iterator<Map.Entry<String, UnitIdData>> iterator = this.unitIdDataMap.entrySet().iterator();
        UnitIdData unitIdData = null;
        while (iterator.hasNext()) {
            Map.Entry<String, UnitIdData> nextEntry = iterator.next();
            UnitIdData next = nextEntry.getValue();
            if (next != null) {
                // Entries with zero or negative weight are never chosen and do not shift the
                // ranges of later entries.
                if (next.percentage <= 0) {
                    continue;
                }
                cumulativeWeight += next.percentage;
                if (weight < cumulativeWeight) {
                    unitIdData = next;
                    break;
                }
            }
        }
        return unitIdData;
    }

    @Override
    public String toString() {
        return "WrapperAdInfoData{" +
                "showType=" + showType +
                ", ad_position_id='" + adPositionId + '\'' +
                ", showIndex='" + showIndex + '\'' +
                ", unitIdDataLinkedHashMap=" + unitIdDataMap.toString() +
                '}';
    }

    /**
     * An unrecognised or null attribute maps to null, which also leaves the built WrapperUnitAd
     * invalid.
     */
    public AdSlotType parseShowType(String attribute) {
        AdSlotType adSlotType = null;
        if (WrapperKeys.FULL_SHOW_TYPE.equals(attribute)) {
            adSlotType = AdSlotType.FULL_SCREEN;
        } else if (WrapperKeys.INTER_SHOW_TYPE.equals(attribute)) {
            adSlotType = AdSlotType.INTERSTITIAL_NEW;
        } else if (WrapperKeys.NATIVE_SHOW_TYPE.equals(attribute)) {
            adSlotType = AdSlotType.NATIVE_RENDER;
        } else if ("nat_e".equals(attribute)) {
            adSlotType = AdSlotType.NATIVE_TEMPLATE;
        } else if ("splash".equals(attribute)) {
            adSlotType = AdSlotType.SPLASH;
        } else if ("inter_full".equals(attribute)) {
            adSlotType = AdSlotType.INTERSTITIAL_FULL_SCREEN;
        }
        return adSlotType;
    }
}
