/*
 * Holds the junk group list in one public field, and its setter stores the list it is given.
 */
package app.cleaner;

import java.util.List;

/** The last scan's junk groups, kept in the preferences as one object. */
public class DetailsHolder {
    public List<JunkGroup> garbageList;

    public void setGarbageList(List<JunkGroup> garbageList) {
        this.garbageList = garbageList;
    }
}
