/*
 * An AdConfig2 subtype that adds no fields or behavior.
 */
package app.cleaner;

public class DefaultAdConfig extends AdConfig2 {
}
