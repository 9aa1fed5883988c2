// Stand-in for the mediation ad SDK: its event reporter. Nothing is sent anywhere: events go to the
// log.
package app.cleaner;

import android.util.Log;

public class AdReporter {

    private static final String TAG = "AdReporter";

    private final String slotId;
    private final int adType;
    private final AdConfig2 config;

    public AdReporter(String slotId, int adType, AdConfig2 config) {
        this.slotId = slotId;
        this.adType = adType;
        this.config = config;
    }

    public void reportLoadStart() {
        report("load_start");
    }

    public void reportError(String code, String message) {
        report("error " + code + " " + message);
    }

    public void report(String event) {
        Log.i(TAG, slotId + " type " + adType + " (" + (config != null ? config.adId : "") + "): " + event);
    }
}
