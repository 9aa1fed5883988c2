/*
 * Hides the faded-out view with GONE once its animator ends, including after a cancel, so it no
 * longer takes layout space or input.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeOutListener extends AnimatorListenerAdapter {
  public final CrossFadeAnimator owner;
  public final View view;

  public FadeOutListener(CrossFadeAnimator owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
