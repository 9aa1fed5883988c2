/*
 * Picks the view transition for a loaded resource. Memory-cache hits and resources that are not
 * the first get an empty transition; otherwise one AnimationTransition is built on first need and
 * reused. The animation comes from an AnimationSource that either loads a resource id on each call
 * or returns one fixed Animation instance.
 */
package app.cleaner;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
  public final AnimationTransition.AnimationSource animationFactory;
  public Transition<R> cachedTransition;

  public AnimationTransitionFactory(int animationResourceId) {
    this(new ResourceAnimationFactory(animationResourceId));
  }

  public AnimationTransitionFactory(Animation animation) {
    this(new InstanceAnimationFactory(animation));
  }

  public AnimationTransitionFactory(AnimationTransition.AnimationSource animationFactory) {
    this.animationFactory = animationFactory;
  }

  @Override
  public Transition<R> transition(CacheStrategy dataSource, boolean isFirstResource) {
    // Memory-cache results, and any resource after the first, skip the animation.
    if (dataSource == CacheStrategy.MEMORY_CACHE || !isFirstResource) {
      return EmptyTransition.get();
    }
    // Built once and cached, so every later animated call shares this one transition object.
    if (cachedTransition == null) {
      cachedTransition = new AnimationTransition<R>(animationFactory);
    }
    return cachedTransition;
  }

  private static class ResourceAnimationFactory implements AnimationTransition.AnimationSource {
    public final int animationResourceId;

    public ResourceAnimationFactory(int animationResourceId) {
      this.animationResourceId = animationResourceId;
    }

    @Override
    public Animation createAnimation(Context context) {
      // Loads a fresh Animation from the resource on each call.
      return AnimationUtils.loadAnimation(context, animationResourceId);
    }
  }

  private static class InstanceAnimationFactory implements AnimationTransition.AnimationSource {
    public final Animation animation;

    public InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation createAnimation(Context context) {
      // Returns the same Animation object on every call.
      return animation;
    }
  }
}
