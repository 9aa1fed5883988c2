// Stand-in for the mediation ad SDK: which child views of a NativeAdLayout show which part of a native ad.
package app.cleaner;

public class NativeAdViewBinder {

    final int titleId;
    final int descId;
    final int mediaViewId;
    final int ctaId;
    final int imageViewId;
    final int adChoiceId;
    final int iconId;

    NativeAdViewBinder(Builder builder) {
        titleId = builder.titleId;
        descId = builder.descId;
        mediaViewId = builder.mediaViewId;
        ctaId = builder.ctaId;
        imageViewId = builder.imageViewId;
        adChoiceId = builder.adChoiceId;
        iconId = builder.iconId;
    }

    public static class Builder {
        private int titleId;
        private int descId;
        private int mediaViewId;
        private int ctaId;
        private int imageViewId;
        private int adChoiceId;
        private int iconId;

        public Builder(NativeAdLayout view) {
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descId(int id) {
            descId = id;
            return this;
        }

        public Builder mediaViewId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder ctaId(int id) {
            ctaId = id;
            return this;
        }

        public Builder imageViewId(int id) {
            imageViewId = id;
            return this;
        }

        public Builder adChoiceId(int id) {
            adChoiceId = id;
            return this;
        }

        public Builder iconId(int id) {
            iconId = id;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
