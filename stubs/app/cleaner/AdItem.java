// Stand-in for the mediation ad SDK: the ad info passed to wrapper ad callbacks.
package app.cleaner;

public class AdItem extends AdData {

    public AdItem(String unitId) {
        super(unitId);
    }
}
