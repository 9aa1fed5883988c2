/*
 * Orders toggle-group buttons so unchecked ones come before checked ones, then unpressed before
 * pressed, with ties broken by each button's child index in the parent group.
 */
package app.cleaner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import java.util.Comparator;

public class ChildOrderComparator implements Comparator<MaterialButton> {
  public final MaterialButtonToggleGroup parent;

  public ChildOrderComparator(MaterialButtonToggleGroup parent) {
    this.parent = parent;
  }

  @Override
  public int compare(MaterialButton a, MaterialButton b) {
    int comparison = Boolean.valueOf(a.isChecked()).compareTo(b.isChecked());
    if (comparison != 0) {
      return comparison;
    }

    comparison = Boolean.valueOf(a.isPressed()).compareTo(b.isPressed());
    if (comparison != 0) {
      return comparison;
    }

    // A button that is not a child of the group gets index -1 from indexOfChild, so it sorts ahead
    // of buttons that are.
    return Integer.valueOf(parent.indexOfChild(a)).compareTo(parent.indexOfChild(b));
  }
}
