// Stand-in for the item-animator library's add listener under the name a subclass uses on its own: the same
// listener as BaseItemAnimator.AddListener.
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves an added item's view as it was when its animation is cancelled. */
public class AddAnimatorListener extends BaseItemAnimator.AddListener {
    public AddAnimatorListener(RecyclerView.ViewHolder holder) {
        super(holder);
    }
}
