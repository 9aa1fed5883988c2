// Stand-in for the mediation ad SDK: a request with a wanted image size (native and reward ads).
package app.cleaner;

import android.app.Activity;

public class AdSlot extends AdRequest {

    final int imageWidth;
    final int imageHeight;

    AdSlot(String unitId, int imageWidth, int imageHeight) {
        super(unitId, null);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    static AdSlot of(AdRequest request) {
        return request instanceof AdSlot ? (AdSlot) request : new AdSlot(request.getSlotId(), 0, 0);
    }

    public static class Builder {
        private final String unitId;
        private int imageWidth;
        private int imageHeight;

        public Builder(String unitId, Activity activity) {
            this.unitId = unitId;
        }

        /**
         * The unit's own kind decides what is loaded, so the type changes nothing.
         */
        public Builder setAdType(AdType adType) {
            return this;
        }

        /**
         * Size of the ad image in pixels; a height of 0 means "fit the width".
         */
        public Builder setImageSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(unitId, imageWidth, imageHeight);
        }
    }
}
