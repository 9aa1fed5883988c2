/*
 * Subclass of BaseItem that adds no fields or behaviour of its own.
 */
package app.cleaner;

public class VideoDetailBase extends BaseItem {
    
}
