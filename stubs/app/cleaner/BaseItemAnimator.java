// Stand-in for the item-animator library's BaseItemAnimator (not served): RecyclerView's DefaultItemAnimator, where
// added and removed items are animated by the subclass instead (resetAnimation sets an added item's start state,
// animateAddImpl/animateRemoveImpl run its animation, each item later by its delay); an item counts as done when
// its delay and duration have passed or its animation is ended, and the listeners leave its view as it was.
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Animates added and removed list items through the subclass. */
public abstract class BaseItemAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    private final Set<RecyclerView.ViewHolder> runningAdds = new HashSet<>();

    private final Set<RecyclerView.ViewHolder> runningRemovals = new HashSet<>();

    public Interpolator interpolator;

    public abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    public abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    public abstract void resetAnimation(RecyclerView.ViewHolder holder);

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public long getAddDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
    }

    public long getRemoveDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        resetAnimation(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            runningRemovals.add(holder);
            animateRemoveImpl(holder);
            // The item is finished by a timer at its delay plus duration, not when the subclass's
            // animator ends; the library reports the finish from its listeners on animation end.
            holder.itemView.postDelayed(() -> finish(holder, true), getRemoveDelay(holder) + getRemoveDuration());
        }
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            animateAddImpl(holder);
            holder.itemView.postDelayed(() -> finish(holder, true), getAddDelay(holder) + getAddDuration());
        }
        pendingRemovals.clear();
        pendingAdds.clear();
    }

    private void finish(RecyclerView.ViewHolder holder, boolean last) {
        if (runningAdds.remove(holder) || pendingAdds.remove(holder)) {
            dispatchAddFinished(holder);
        } else if (runningRemovals.remove(holder) || pendingRemovals.remove(holder)) {
            dispatchRemoveFinished(holder);
        } else {
            return;
        }
        if (last && !isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        if (pendingAdds.contains(holder) || pendingRemovals.contains(holder)
                || runningAdds.contains(holder) || runningRemovals.contains(holder)) {
            holder.itemView.animate().cancel();
            clear(holder.itemView);
            finish(holder, false);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        List<RecyclerView.ViewHolder> all = new ArrayList<>(pendingAdds);
        all.addAll(pendingRemovals);
        all.addAll(runningAdds);
        all.addAll(runningRemovals);
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !pendingRemovals.isEmpty() || !runningAdds.isEmpty()
                || !runningRemovals.isEmpty() || super.isRunning();
    }

    /**
     * Resets only alpha and translation, whereas the library's clear also resets scale, rotation
     * and pivot, and the view animator's interpolator and start delay.
     */
    static void clear(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /** Leaves an added item's view as it was when its animation is cancelled. */
    public static class AddListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;

        public AddListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            clear(holder.itemView);
        }
    }

    /** Leaves a removed item's view as it was, ready for reuse, when its animation ends. */
    public static class RemoveListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;

        public RemoveListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Only resets the view, whereas the library's remove listener also reports the remove
            // finished and drops the holder from its running removals.
            clear(holder.itemView);
        }
    }
}
