// Stand-in for the item animator that the plain animator extends: RecyclerView's default animations.
package app.cleaner;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** RecyclerView's default item animations. */
public class PlainItemAnimatorBase extends DefaultItemAnimator {
}
