// Stand-in for the mediation ad SDK: a request for one unit id.
package app.cleaner;

import android.app.Activity;
import android.text.TextUtils;

public class AdRequest {

    private final String unitId;
    private final AdProviderParams adParams;

    AdRequest(String unitId, AdProviderParams adParams) {
        this.unitId = unitId;
        this.adParams = adParams;
    }

    public String getSlotId() {
        return unitId;
    }

    /**
     * The unit the stand-in serves for this request: its own unit, else the fallback unit of its
     * params. Null when neither is served.
     */
    String servedUnitId() {
        if (AdDefaults.isServed(unitId)) {
            return unitId;
        }
        if (adParams != null && !TextUtils.isEmpty(adParams.adId) && AdDefaults.isServed(adParams.adId)) {
            return adParams.adId;
        }
        return null;
    }

    public static class Builder {
        private final String unitId;
        private AdProviderParams adParams;

        /**
         * The activity is not kept: a unit is shown in the activity given to its show call.
         */
        public Builder(String unitId, Activity activity) {
            this.unitId = unitId;
        }

        /**
         * The stand-in's page fills the screen in either orientation, so this changes nothing.
         */
        public Builder setOrientation(AdOrientation orientation) {
            return this;
        }

        public Builder orientation(ScreenOrientation orientation) {
            return this;
        }

        public Builder setAdParams(AdProviderParams adParams) {
            this.adParams = adParams;
            return this;
        }

        /**
         * The stand-in answers at once, so no timeout is needed.
         */
        public Builder setTimeout(long seconds) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(unitId, adParams);
        }
    }
}
