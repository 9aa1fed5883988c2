/*
 * Single-method interface; what refresh does is up to each implementer.
 */
package app.cleaner;

/** Something that can refresh itself. */
public interface Refresher {
    void refresh();
}
