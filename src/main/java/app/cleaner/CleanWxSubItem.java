package app.cleaner;

/**
 * One entry of a CleanWxItemInfo row.
 */
public class CleanWxSubItem {
}
