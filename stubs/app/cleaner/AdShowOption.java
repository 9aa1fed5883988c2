// Stand-in for the mediation ad SDK: options for showing a unit (the stand-in has none to set).
package app.cleaner;

public class AdShowOption {
}
