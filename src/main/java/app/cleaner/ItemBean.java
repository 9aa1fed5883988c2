package app.cleaner;

/**
 * The item an ItemCallback reports as selected.
 */
public class ItemBean {
}
