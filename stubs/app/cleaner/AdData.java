// Stand-in for the mediation ad SDK: the ad info passed to native ad listeners.
package app.cleaner;

public class AdData extends BaseAdInfo {

    public AdData(String unitId) {
        super(unitId);
    }
}
