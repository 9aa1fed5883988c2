// Stand-in for the mediation ad SDK: which child views of an AdView show which part of a native ad.
package app.cleaner;

public class NativeViewBinder {

    final int titleId;
    final int textId;
    final int mediaViewId;
    final int callToActionId;
    final int mainImageId;
    final int adChoiceViewGroupId;
    final int iconImageId;

    NativeViewBinder(Builder builder) {
        titleId = builder.titleId;
        textId = builder.textId;
        mediaViewId = builder.mediaViewId;
        callToActionId = builder.callToActionId;
        mainImageId = builder.mainImageId;
        adChoiceViewGroupId = builder.adChoiceViewGroupId;
        iconImageId = builder.iconImageId;
    }

    public static class Builder {
        private int titleId;
        private int textId;
        private int mediaViewId;
        private int callToActionId;
        private int mainImageId;
        private int adChoiceViewGroupId;
        private int iconImageId;

        public Builder(AdView adView) {
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder mediaViewId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder adChoiceViewGroupId(int id) {
            adChoiceViewGroupId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public NativeViewBinder build() {
            return new NativeViewBinder(this);
        }
    }
}
