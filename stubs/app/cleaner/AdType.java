// Stand-in for the mediation ad SDK: ad kinds and their numeric codes.
package app.cleaner;

public enum AdType {
    TYPE_NATIVE_AD(1),
    TYPE_REWARD(2);

    public final int mType;

    AdType(int mType) {
        this.mType = mType;
    }
}
