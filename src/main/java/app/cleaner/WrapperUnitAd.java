/*
 * Describes the third-party unit chosen for an ad position: its unit id, the position id and the
 * slot type. FullVideoLoader may overwrite adPositionId with an id from the provider.
 */
package app.cleaner;

import android.text.TextUtils;

/**
 * 广告包装unit实体
 */
public class WrapperUnitAd {
    /**
     * 第三方广告位id
     */
    public String thirdUnitId;

    /**
     * 广告位id
     */
    public String adPositionId;
    /**
     * 类型
     */
    public AdSlotType adType;

    /**
     * True only when both ids are non-empty and a slot type was resolved.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(thirdUnitId)
                && !TextUtils.isEmpty(adPositionId)
                && adType != null;
    }

    @Override
    public String toString() {
        return "WrapperUnitAd{" +
                "thirdUnitId='" + thirdUnitId + '\'' +
                ", adPositionId='" + adPositionId + '\'' +
                ", adTypeEnum=" + adType +
                '}';
    }
}
