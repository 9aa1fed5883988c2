// Stand-in for the image-loading library (Glide-shaped): a transition that brings an image in with a view
// animation, made by its source for the view's context.
package app.cleaner;

import android.content.Context;
import android.view.animation.Animation;

public class AnimationTransition<R> implements Transition<R> {
    public final AnimationSource animationSource;

    public AnimationTransition(AnimationSource animationSource) {
        this.animationSource = animationSource;
    }

    /** Makes the animation a view runs. */
    public interface AnimationSource {
        Animation createAnimation(Context context);
    }
}
