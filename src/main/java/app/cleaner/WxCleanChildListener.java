/*
 * Gives the four ExpandableGroup.ChildListener callbacks it overrides do-nothing bodies, so a
 * concrete subclass needs to override only the events it reacts to.
 */
package app.cleaner;

/**
 * Empty implementations of the {@link ExpandableGroup.ChildListener} callbacks.
 */
public abstract class WxCleanChildListener implements ExpandableGroup.ChildListener {

    @Override
    public void onChildClick(ExpandableGroup group, int childIndex) {

    }

    @Override
    public void onChildSeek(ExpandableGroup group, int childIndex, int eventId, float seekValue) {}

    @Override
    public void onChildLongClick(ExpandableGroup group, int flatPosition, int eventId) {}

    @Override
    public void onChildStateChange(ExpandableGroup group, int index, boolean isOn, float seekPos) {}
}
