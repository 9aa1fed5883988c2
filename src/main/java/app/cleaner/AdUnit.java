/*
 * Pairs an ad id with its slot type; both fields are public and mutable.
 */
package app.cleaner;

public class AdUnit {

    public AdSlotType slotType;
    public String adId;

    public AdUnit(String adId, AdSlotType slotType) {
        this.adId = adId;
        this.slotType = slotType;
    }

    public static AdUnit create(String adId, AdSlotType slotType) {
        return new AdUnit(adId, slotType);
    }
}
