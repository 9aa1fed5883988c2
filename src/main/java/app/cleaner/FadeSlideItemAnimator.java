/*
 * Animates RecyclerView rows. A removed row slides down by its own height while fading out. An
 * added row animates back to translationY 0 and full opacity. resetAnimation sets a holder to the
 * add animation's starting pose, one full height down and fully transparent, so that
 * animateAddImpl moves it up into place. Durations come from getRemoveDuration and getAddDuration,
 * and per-holder start delays from getRemoveDelay and getAddDelay. Completion goes to the listener
 * attached to each animation.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public class FadeSlideItemAnimator extends BaseItemAnimator {

    public FadeSlideItemAnimator() {
    }

    public FadeSlideItemAnimator(@NotNull Interpolator interpolator) {
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");

        setInterpolator(interpolator);
    }

    @Override
    public void animateRemoveImpl(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ViewPropertyAnimator animator = holder.itemView.animate();
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The height is read when the animation is set up, so a row with height 0 only fades and
        // does not slide.
        animator.translationY(itemView.getHeight());
        animator.alpha(0f);
        animator.setDuration(getRemoveDuration());
        animator.setInterpolator(animator.getInterpolator());
        animator.setListener(new RemoveAnimatorListener(holder));
        animator.setStartDelay(getRemoveDelay(holder));
        animator.start();
    }

    @Override
    public void animateAddImpl(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ViewPropertyAnimator animator = holder.itemView.animate();
        animator.translationY(0f);
        animator.alpha(1f);
        animator.setDuration(getAddDuration());
        animator.setInterpolator(animator.getInterpolator());
        animator.setListener(new AddAnimatorListener(holder));
        animator.setStartDelay(getAddDelay(holder));
        animator.start();
    }

    @Override
    public void resetAnimation(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        // Uses the same height offset and alpha that animateAddImpl animates away from.
        itemView.setTranslationY(itemView2.getHeight());
        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        itemView3.setAlpha(0.0f);
    }
}
