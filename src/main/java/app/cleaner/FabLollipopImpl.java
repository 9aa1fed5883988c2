/*
 * Floating action button behaviour for Lollipop and later that relies on platform elevation
 * instead of drawn compat shadows. applyBackgroundTint builds a tinted shape drawable, optionally
 * layered under a border drawable, and wraps it in a RippleDrawable that becomes the background.
 * setShadowElevation installs a StateListAnimator on API 22 and above. On API 21, onStateChanged
 * sets elevation and translationZ directly each time the drawable state refreshes.
 * shouldAddPadding and getPadding decide how much room is reserved around the button for its
 * shadow.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class FabLollipopImpl extends FabImplBase {
  public FabLollipopImpl(FloatingActionButton view, FabCallbacks shadowCallbacks) {
    super(view, shadowCallbacks);
  }

  @Override
  public void applyBackgroundTint(
      ColorStateList tint,
      @Nullable PorterDuff.Mode tintMode,
      ColorStateList rippleColor,
      int borderWidth) {
    // A fresh content drawable is made on each call, so tint values set by earlier calls are
    // replaced; a null tint mode leaves the new drawable's mode untouched.
    contentDrawable = createContentDrawable();
    contentDrawable.setTintList(tint);
    if (tintMode != null) {
      contentDrawable.setTintMode(tintMode);
    }
    contentDrawable.setContext(view.getContext());

    Drawable rippleContent;
    // With a positive width, the border is the first layer of the LayerDrawable, so it is drawn
    // beneath the content; a zero or negative width drops any earlier border drawable.
    if (borderWidth > 0) {
      this.borderDrawable = createBorderDrawable(borderWidth, tint);
      rippleContent =
          new LayerDrawable(
              new Drawable[] {
                Preconditions.checkNotNull(this.borderDrawable),
                Preconditions.checkNotNull(this.contentDrawable)
              });
    } else {
      this.borderDrawable = null;
      rippleContent = this.contentDrawable;
    }

    ColorStateList androidRippleColor = ColorStateUtils.toRippleColor(rippleColor);
    // With a null mask, the ripple is masked by its content layers, so it follows the button's
    // shape.
    this.rippleDrawable = new RippleDrawable(androidRippleColor, rippleContent, null);
    this.backgroundDrawable = rippleDrawable;
  }

  @Override
  public void setRippleColor(@Nullable ColorStateList rippleColor) {
    // Only a platform RippleDrawable has its colour changed in place; any other value, including
    // null, is handled by the base class.
    if (rippleDrawable instanceof RippleDrawable) {
      ((RippleDrawable) rippleDrawable).setColor(ColorStateUtils.toRippleColor(rippleColor));
    } else {
      super.setRippleColor(rippleColor);
    }
  }

  @Override
  public float getElevation() {
      return view.getElevation();
  }

  @Override
  public void updateCompatShadow() {
    // no-op
  }

  @Override
  public void refreshShadow() {
    updateBackground();
  }

  @Override
  public boolean supportsCompatPadding() {
    return false;
  }

  @Override
  public boolean shouldAddPadding() {
    // Padding is reserved when compat padding is requested or the shadow is enabled; getPadding
    // checks the same two conditions in the same order.
    return shadowCallbacks.usesCompatPadding() || !isShadowDisabled();
  }

  @Override
  public void onCompatPaddingReset() {
    // no-op
  }

  @Override
  public void setShadowElevation(
      float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      // On API 21 the elevation is applied in onStateChanged when the drawable state refreshes.
      view.refreshDrawableState();
    } else {
      // A StateListAnimator uses the first state set that matches, so pressed must come before
      // focused and hovered, and the enabled TRANSITION_STATE_SET catch-all after them.
      StateListAnimator stateListAnimator = new StateListAnimator();

      stateListAnimator.addState(
          PRESSED_ENABLED_STATE_SET,
          createElevationAnimator(elevation, pressedTranslationZ));
      stateListAnimator.addState(
          FOCUSED_ENABLED_STATE_SET,
          createElevationAnimator(elevation, hoveredFocusedTranslationZ));
      stateListAnimator.addState(
          HOVERED_ENABLED_STATE_SET,
          createElevationAnimator(elevation, hoveredFocusedTranslationZ));
      stateListAnimator.addState(
          HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

      AnimatorSet set = new AnimatorSet();

      List<Animator> animators = new ArrayList<>();
      // In the transition set, elevation is set at once and the translationZ steps then run one
      // after another, each lasting 100 ms.
      animators.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

      // Only API 22 to 24 get the extra 100 ms hold step, so the transition takes 200 ms there and
      // 100 ms on later versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
              Build.VERSION.SDK_INT <= 24) {
        ImageButton view = this.view;
        // Keep the current translationZ first, then animate it back to 0.
        animators.add(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                .setDuration(100));
      }

      animators.add(
          ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

      set.playSequentially(animators.toArray(new Animator[0]));
      set.setInterpolator(interpolator);

      stateListAnimator.addState(TRANSITION_STATE_SET, set);
      // EMPTY_STATE_SET matches any state, so a state that none of the earlier sets caught
      // animates elevation and translationZ to 0.
      stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0, 0));

      view.setStateListAnimator(stateListAnimator);
    }

    if (shouldAddPadding()) {
      updateBackground();
    }
  }

  @NonNull
  private Animator createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet set = new AnimatorSet();
    set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
        .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
    set.setInterpolator(interpolator);
    return set;
  }

  @Override
  public void onStateChanged(int[] state) {
    // This path runs only on API 21; later versions rely on the StateListAnimator. Pressed takes
    // priority over focused or hovered, the same order the animator uses.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      if (view.isEnabled()) {
        view.setElevation(elevation);
        if (view.isPressed()) {
          view.setTranslationZ(pressedTranslationZ);
        } else if (view.isFocused() || view.isHovered()) {
          view.setTranslationZ(focusedTranslationZ);
        } else {
          view.setTranslationZ(0);
        }
      } else {
        // A disabled button is laid flat, with no elevation or translation.
        view.setElevation(0);
        view.setTranslationZ(0);
      }
    }
  }

  @NonNull
  public BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
    Context context = view.getContext();
    BorderDrawable borderDrawable = new BorderDrawable(Preconditions.checkNotNull(shapeState));
    int strokeColorInner = ColorResolver.resolveColor(context, MaterialR.color.design_fab_stroke_top_inner_color);
    int strokeColorOuter = ColorResolver.resolveColor(context, MaterialR.color.design_fab_stroke_top_outer_color);
    int strokeColorInnerStart = ColorResolver.resolveColor(context, MaterialR.color.design_fab_stroke_end_inner_color);
    int strokeColorOuterStart = ColorResolver.resolveColor(context, MaterialR.color.design_fab_stroke_end_outer_color);
    borderDrawable.setGradientColors(
        strokeColorOuter, strokeColorInner, strokeColorInnerStart, strokeColorOuterStart);
    borderDrawable.setBorderWidth(borderWidth);
    borderDrawable.setBorderTint(backgroundTint);
    return borderDrawable;
  }

  @NonNull
  @Override
  public ShadowDrawable createContentDrawable() {
    // The content drawable reports itself as stateful, so the view passes it state changes and its
    // tint list can follow pressed, focused and other states.
    return new StatefulShapeDrawable(Preconditions.checkNotNull(shapeState));
  }

  @Override
  public void getPadding(@NonNull final Rect rect) {
    // With compat padding the base class decides. With the shadow on, each side gets half the gap
    // between maxShadowSize and the button size: 72 and 56 give a gap of 16, so 8 px on every
    // side. With the shadow off there is no padding.
    if (shadowCallbacks.usesCompatPadding()) {
      super.getPadding(rect);
    } else if (!isShadowDisabled()) {
      // Pad by half of the difference between the max shadow size and this view's size
      int sizeDiff = maxShadowSize - view.getSizeDimension();
      // Integer division drops an odd pixel: a gap of 17 gives 8.
      int padding = sizeDiff / 2;
      rect.set(padding, padding, padding, padding);
    } else {
      rect.set(0, 0, 0, 0);
    }
  }

  /**
   * A ShadowDrawable whose only change is that isStateful always returns true.
   */
  static class StatefulShapeDrawable extends ShadowDrawable {
    public StatefulShapeDrawable(ShapeState shapeState) {
      super(shapeState);
    }

    @Override
    public boolean isStateful() {
      return true;
    }
  }
}
