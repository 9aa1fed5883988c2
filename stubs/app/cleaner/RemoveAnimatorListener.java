// Stand-in for the item-animator library's remove listener under the name a subclass uses on its own: the same
// listener as BaseItemAnimator.RemoveListener.
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a removed item's view as it was, ready for reuse, when its animation ends. */
public class RemoveAnimatorListener extends BaseItemAnimator.RemoveListener {
    public RemoveAnimatorListener(RecyclerView.ViewHolder holder) {
        super(holder);
    }
}
