/*
 * Holds one secondary ad unit entry from the cloud config: its third-party id, its attribute
 * string (mapped to an AdSlotType by WrapperAdInfoData), its enabled flag and its weight.
 */
package app.cleaner;

public class UnitIdData {
    /**
     * 第三方广告位
     */
    public String adId;
    /**
     * 次广告位属性
     */
    public String attribute;
    /**
     * 是否开启次广告位
     */
    public boolean enabled;
    /**
     * 当前广告位权重
     */
    public int percentage;

    @Override
    public String toString() {
        return "UnitIdData{" +
                "ad_id='" + adId + '\'' +
                ", attribute='" + attribute + '\'' +
                ", enable=" + enabled +
                ", percentage=" + percentage +
                '}';
    }
}
