/*
 * The name is fixed at construction; the map starts empty and is never replaced, only filled.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * Base of a reported event: its name and the parameters a subclass puts in its map.
 */
public class ReportBase {
    public final String eventName;

    public final HashMap<String, Object> mEventMap = new HashMap<>();

    public ReportBase(String eventName) {
        this.eventName = eventName;
    }
}
