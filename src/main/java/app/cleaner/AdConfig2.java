/*
 * Mutable per-slot ad settings that the ad sources' loadConfig methods fill in.
 */
package app.cleaner;

public class AdConfig2 {
    public boolean enabled;
    public AdSlotType adType;
    public String adId;
    public long intervalMillis;
    public long lastTime = 0L;
    public String slotId;
}
