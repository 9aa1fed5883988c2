/*
 * A named ad source that turns a position or ad id into an ad unit.
 */
package app.cleaner;

public interface AdSource {

    String getName();

    AdUnit getUnit(String adIdOrPos);
}
