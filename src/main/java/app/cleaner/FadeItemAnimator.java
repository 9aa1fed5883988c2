/*
 * RecyclerView item animator that fades rows. Removal animates the view's alpha to 0 and addition
 * animates it to 1, each using the base class's duration, a per-holder start delay and the base
 * class's listener for that holder. resetAnimation sets alpha to 0, the value the add fade rises
 * from.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public class FadeItemAnimator extends BaseItemAnimator {
    public FadeItemAnimator() {
    }

    public FadeItemAnimator(@NonNull2 Interpolator interpolator) {
        // Throws on a null interpolator before it is passed to setInterpolator.
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        setInterpolator(interpolator);
    }

    @Override // app.cleaner.BaseItemAnimator
    public void animateRemoveImpl(@NonNull2 final RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewPropertyAnimator animate = holder.itemView.animate();
        animate.alpha(0.0f);
        animate.setDuration(getRemoveDuration());
        animate.setInterpolator(animate.getInterpolator());
        // The base class's RemoveListener is bound to this holder, so the end of the fade is
        // reported for this row.
        animate.setListener(new BaseItemAnimator.RemoveListener(holder));
        // The start delay is computed per holder by the base class.
        animate.setStartDelay(getRemoveDelay(holder));
        animate.start();
    }

    @Override // app.cleaner.BaseItemAnimator
    public void animateAddImpl(@NonNull2 final RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewPropertyAnimator animate = holder.itemView.animate();
        animate.alpha(1.0f);
        animate.setDuration(getAddDuration());
        animate.setInterpolator(animate.getInterpolator());
        animate.setListener(new BaseItemAnimator.AddListener(holder));
        animate.setStartDelay(getAddDelay(holder));
        animate.start();
    }

    @Override // app.cleaner.BaseItemAnimator
    public void resetAnimation(@NonNull2 final RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Without this the view could start at full opacity, and the add animation to alpha 1
        // would show no visible fade.
        view.setAlpha(0.0f);
    }
}
