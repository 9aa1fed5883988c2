/*
 * Cross-fades two views at once: the first fades out over 1.8 seconds and is then hidden by
 * FadeOutListener, while the second fades in over 0.5 seconds.
 */
package app.cleaner;

import android.animation.ObjectAnimator;
import android.view.View;

public class CrossFadeAnimator {
  public ObjectAnimator fadeOutAnimator = null;
  public ObjectAnimator fadeInAnimator = null;

  public void crossFade(View view1, View view2) {
    fadeOutAnimator = ObjectAnimator.ofFloat(view1, "alpha", 1f, 0f);
    fadeInAnimator = ObjectAnimator.ofFloat(view2, "alpha", 0f, 1f);

    fadeOutAnimator.addListener(new FadeOutListener(this, view1));

    fadeOutAnimator.setDuration(1800).start();
    fadeInAnimator.setDuration(500).start();
  }

  /**
   * A cancelled fade-out still ends, so the first view is hidden anyway.
   */
  public void cancelAll() {
    if (fadeOutAnimator != null) {
      fadeOutAnimator.cancel();
    }

    if (fadeInAnimator != null) {
      fadeInAnimator.cancel();
    }
  }
}
