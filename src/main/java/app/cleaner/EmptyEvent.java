package app.cleaner;

/**
 * Marker event that carries no data.
 */
public class EmptyEvent {
}
