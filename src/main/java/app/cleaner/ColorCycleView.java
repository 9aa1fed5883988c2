/*
 * Cycles a view's background through a list of colors while pulsing its size. startAnimation
 * builds one infinitely repeating animator whose frame callback recolors the background and
 * rescales the view, and stopAnimation cancels it. The running flag turns repeated starts into
 * no-ops until a stop.
 */
package app.cleaner;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ColorCycleView extends View {
  public int startAlpha = 100;
  public int gap = 10;
  public int endScale = 100;
  public int pulseDuration = 500;
  public boolean reverse;
  public boolean running;
  public int padding;
  public int cornerRadius;
  /**
   * The first and last entries are the same color, so each 6 second cycle ends on its starting
   * color and the repeat shows no jump.
   */
  public int[] colors = new int[] {
      ColorResolver2.resolve(R.color.color_8D5BFF),
      ColorResolver2.resolve(R.color.color_5BC9FF),
      ColorResolver2.resolve(R.color.color_8D5BFF)
  };
  public ValueAnimator colorAnimator;
  public Paint paint;

  public ColorCycleView(Context context) {
    this(context, null);
  }

  public ColorCycleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ColorCycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void startAnimation() {
    if (!running) {
      running = true;
      colorAnimator = ValueAnimator.ofInt(colors);
      colorAnimator.setDuration(6000);
      colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
      colorAnimator.setEvaluator(new ArgbEvaluator());
      colorAnimator.setInterpolator(new LinearInterpolator());
      colorAnimator.addUpdateListener(animation -> {
        float fraction = animation.getAnimatedFraction();
        // The background must already be a GradientDrawable, or the cast fails on the first frame.
        GradientDrawable drawable = (GradientDrawable) getBackground();
        int value = (int) animation.getAnimatedValue();
        // Only the RGB bytes are kept and Color.rgb sets full alpha, so 0x80112233 is drawn as
        // opaque 0xFF112233.
        int red = (value & 0xFF0000) >> 16;
        int green = (value & 0xFF00) >> 8;
        int blue = (value & 0xFF);
        drawable.setColor(Color.rgb(red, green, blue));
        // Scale is the larger of fraction and 1 - fraction: 1 at the cycle start, 0.5 at the
        // midpoint, 1 again at the end; fraction 0.2 gives 0.8, fraction 0.7 gives 0.7.
        float scale = 1 - fraction;
        if (fraction > 0.5D) {
          scale = fraction;
        } else if (fraction == 0.5D) {
          scale = fraction;
        }
        setScaleX(scale);
        setScaleY(scale);
      });
      colorAnimator.start();
    }
  }

  public void stopAnimation() {
    running = false;
    if (colorAnimator != null) {
      colorAnimator.cancel();
    }
  }

  /**
   * The list is read only when the animator is built, so it takes effect at the next start, which
   * needs a stop first while running.
   */
  public void setColors(int[] colors) {
    this.colors = colors;
  }
}
