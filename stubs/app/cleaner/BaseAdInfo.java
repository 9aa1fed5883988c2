// Stand-in for the mediation ad SDK: what a listener is told about the ad an event is for.
package app.cleaner;

public class BaseAdInfo {

    public final String unitId;

    public BaseAdInfo(String unitId) {
        this.unitId = unitId;
    }
}
