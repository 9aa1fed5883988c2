// Stand-in for the mediation ad SDK: the ad networks it mediates.
package app.cleaner;

public enum AdPlatform {
    PANGO
}
