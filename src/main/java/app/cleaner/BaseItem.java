package app.cleaner;

/**
 * Base type of the detail list items.
 */
public class BaseItem {
}
