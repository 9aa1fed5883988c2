/*
 * Group type whose only content is the nested ChildListener interface for events of its child
 * rows.
 */
package app.cleaner;

/**
 * An expandable group of rows whose child rows report their events to a ChildListener.
 */
public class ExpandableGroup {

    /** Events of a group's child rows. */
    public interface ChildListener {
        void onChildClick(ExpandableGroup group, int childIndex);

        void onChildSeek(ExpandableGroup group, int childIndex, int eventId, float seekValue);

        /**
         * The long click takes flatPosition, while the other events take an index within the
         * group.
         */
        void onChildLongClick(ExpandableGroup group, int flatPosition, int eventId);

        void onChildStateChange(ExpandableGroup group, int index, boolean isOn, float seekPos);
    }
}
