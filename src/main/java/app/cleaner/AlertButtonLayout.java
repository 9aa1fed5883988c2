/*
 * Measures and lays out a vertical dialog body made of up to three panels found by view id: a top
 * panel, one content or custom panel, and a button panel. onMeasure first tries
 * measureDialogLayout. That method sizes the top panel freely and reserves only the button panel's
 * minimum height. It then gives the middle panel what is left, returns spare space to the button
 * panel up to its full height, and gives any remainder to the middle panel. A visible child with
 * any other id, or a second visible middle panel, sends measuring to plain LinearLayoutCompat
 * instead. onLayout then stacks the measured children top to bottom, applying gravity, margins and
 * dividers.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RestrictTo;

import app.cleaner.O00Oo0;
import androidx.appcompat.R;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AlertButtonLayout extends LinearLayoutCompat {
    public AlertButtonLayout(@O00Oo0 Context context) {
        super(context);
    }

    public AlertButtonLayout(@O00Oo0 Context context, @O00Oo0 AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns a width and height into the right and bottom edges that View.layout expects.
     */
    private void layoutChild(View child, int l, int t, int width, int height) {
        child.layout(l, t, width + l, height + t);
    }

    /**
     * Returns the height reported for the view, or that of its only child
     * when the view itself reports none.
     */
    public static int getContentHeight(View view) {
        int measuredHeight = 0;

        // The minimum height is used, not the measured height, so the result is the smallest
        // height the view asks for.
        int baseline = ViewCompat.getMinimumHeight(view);

        if (baseline > 0) {
            measuredHeight = baseline;
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1) {
            // Recursion follows single-child groups only; a group with zero or several children
            // and no minimum height gives 0.
            measuredHeight = getContentHeight(((ViewGroup) view).getChildAt(0));
        }

        return measuredHeight;
    }

    /**
     * Runs after this layout's own measured width is set; each visible match_parent-width child is
     * measured again at exactly that width.
     */
    private void measureMatchParentChildren(int childCount, int heightMeasureSpec) {
        // Measure child views that want to match_parent again, since their heights may have
        // changed.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LinearLayout.LayoutParams lp = (LinearLayoutCompat.LayoutParams) child.getLayoutParams();
                if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // Temporarily force children to reuse their old measured
                    // height.
                    int oldHeight = lp.height;
                    // Pinning the height to the current measured height keeps the re-measure from
                    // changing the child's height, so only its width follows the new spec.
                    lp.height = child.getMeasuredHeight();

                    // Re-measure with the new width MeasureSpec.
                    measureChildWithMargins(child, childWidthMeasureSpec, 0,
                            heightMeasureSpec, 0);

                    // Reset the child's previous desired height.
                    lp.height = oldHeight;
                }
            }
        }
    }

    /**
     * Returns false before measuring anything if a visible child has an id other than the four
     * panel ids, or if a second content or custom panel appears; GONE children are skipped and
     * never count.
     */
    private boolean measureDialogLayout(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        View titleTop = null;
        View buttonPanel = null;
        View middlePanel = null;
        for (int counter = 0; counter < childCount; ++counter) {
            View child = getChildAt(counter);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int id = child.getId();
            if (id == R.id.topPanel) {
                titleTop = child;
            } else if (id == R.id.buttonPanel) {
                buttonPanel = child;
            } else if (id == R.id.contentPanel
                    || id == R.id.customPanel) {
                if (middlePanel != null) {
                    return false;
                }
                middlePanel = child;
            } else {
                return false;
            }
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int childState = 0;

        // usedHeight adds up the vertical space claimed so far, starting with the padding, and
        // becomes the height passed to setMeasuredDimension.
        int usedHeight = getPaddingTop() + getPaddingBottom();

        if (titleTop != null) {
            // The top panel gets an UNSPECIFIED height, so it takes its full natural height before
            // the other panels are sized.
            titleTop.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            usedHeight += titleTop.getMeasuredHeight();
            childState = combineMeasuredStates(childState, titleTop.getMeasuredState());
        }

        int ignoreHeightSum = 0;
        int moreHeight = 0;
        if (buttonPanel != null) {
            buttonPanel.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            // Example: a button panel that measures 150 high with a minimum height of 48 reserves
            // 48 now (ignoreHeightSum) and keeps 102 (moreHeight) as the extra it may receive
            // later.
            int contentHeight = getContentHeight(buttonPanel);
            int preferredHeight = buttonPanel.getMeasuredHeight() - contentHeight;
            ignoreHeightSum += contentHeight;
            moreHeight = preferredHeight;
            usedHeight += ignoreHeightSum;
            childState = combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }

        int middlePanelHeight = 0;
        if (middlePanel != null) {
            int childHeightSpec;
            // With an UNSPECIFIED parent the middle panel is unbounded; otherwise it gets what the
            // padding, top panel and reserved button height leave, clamped at 0, in the parent's
            // mode.
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.UNSPECIFIED;
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - usedHeight),
                        heightMode);
            }
            middlePanel.measure(widthMeasureSpec, childHeightSpec);
            middlePanelHeight = middlePanel.getMeasuredHeight();
            usedHeight += middlePanelHeight;
            childState = combineMeasuredStates(childState, middlePanel.getMeasuredState());
        }

        // This is negative when the children overflow a bounded height; the adjust > 0 and
        // remainingHeight > 0 checks below then skip both growth steps.
        int remainingHeight = heightSize - usedHeight;

        // Give the button panel the remaining space, up to its full
        // measured height
        if (buttonPanel != null) {
            // The reserved minimum is taken back out so the button panel's final measured height
            // can be added in its place.
            usedHeight -= ignoreHeightSum;
            // Continuing the example with a 1000 bound, no padding, a 100 top panel and a 500
            // middle panel: remaining is 1000 - 648 = 352 and adjust = min(352, 102) = 102. The
            // button panel is then measured EXACTLY at 150, and 250 remains.
            int adjust = Math.min(remainingHeight, moreHeight);
            if (adjust > 0) {
                remainingHeight -= adjust;
                ignoreHeightSum += adjust;
            }
            buttonPanel.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(ignoreHeightSum, MeasureSpec.EXACTLY));
            usedHeight += buttonPanel.getMeasuredHeight();
            childState = combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }

        // Leftover space goes to the middle panel. In the example it is re-measured with 500 + 250
        // = 750 in the parent's height mode: an AT_MOST parent lets it take up to 750, and an
        // EXACTLY parent forces 750.
        if (middlePanel != null && remainingHeight > 0) {
            usedHeight -= middlePanelHeight;
            middlePanel.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    middlePanelHeight + remainingHeight, heightMode));
            usedHeight += middlePanel.getMeasuredHeight();
            childState = combineMeasuredStates(childState, middlePanel.getMeasuredState());
        }

        // The widest visible child sets the content width; child margins are not added here.
        int trySum = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                trySum = Math.max(trySum, child.getMeasuredWidth());
            }
        }

        // Set the total width
        final int totalWidth =
                trySum + getPaddingLeft() + getPaddingRight();
        // Only the width carries the children's combined state, such as MEASURED_STATE_TOO_SMALL;
        // the height is resolved with state 0.
        setMeasuredDimension(resolveSizeAndState(totalWidth, widthMeasureSpec, childState),
                resolveSizeAndState(usedHeight, heightMeasureSpec, 0));
        // When the width was not exact, match_parent children were measured against the parent's
        // spec rather than the final width, so they are measured again to fill it.
        if (widthMode != MeasureSpec.EXACTLY) {
            measureMatchParentChildren(childCount, heightMeasureSpec);
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();

        // Edges are relative to this view, so right equals the view's own width.
        final int right = r - l;
        final int childRight = right - getPaddingRight();

        final int availableWidth = right - paddingLeft - getPaddingRight();

        final int totalHeight = getMeasuredHeight();
        final int count = getChildCount();
        final int gravity = getGravity();
        // Vertical gravity places the whole stack; horizontal gravity is only the default for
        // children whose own layout_gravity is unset.
        final int majorGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        final int minorGravity = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;

        int childTop;
        switch (majorGravity) {
            case Gravity.BOTTOM:
                // Example: a view 800 high whose children measured 600 with 16 top padding starts
                // at 16 + 200 = 216 for BOTTOM and at 16 + 100 = 116 for CENTER_VERTICAL.
                childTop = getPaddingTop() + b - t - totalHeight;
                break;

            case Gravity.CENTER_VERTICAL:
                childTop = getPaddingTop() + (b - t - totalHeight) / 2;
                break;

            default:
                childTop = getPaddingTop();
                break;
        }

        final Drawable dividerDrawable = getDividerDrawable();
        // With no divider drawable this is 0, so hasDividerBeforeChildAt adds no space.
        final int dividerHeight = dividerDrawable == null ? 0 :
                dividerDrawable.getIntrinsicHeight();

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            LinearLayout.LayoutParams lp = (LinearLayoutCompat.LayoutParams) child.getLayoutParams();

            int gravity2 = lp.gravity;
            // A negative lp.gravity means it is unset (LinearLayout's default is -1), so the
            // layout's own horizontal gravity applies.
            if (gravity2 < 0) {
                gravity2 = minorGravity;
            }
            final int layoutDirection = ViewCompat.getLayoutDirection(this);
            int childLeft;

            // Resolves START and END against the layout direction, so the switch below only sees
            // LEFT, RIGHT or CENTER_HORIZONTAL.
            final int absoluteGravity = GravityCompat.getAbsoluteGravity(gravity2, layoutDirection);
            switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    // Example: available width 300, child 100, left padding 10 and no margins
                    // gives (300 - 100) / 2 + 10 = 110.
                    childLeft = (availableWidth - childWidth) / 2 + paddingLeft + lp.leftMargin - lp.rightMargin;
                    break;

                case Gravity.RIGHT:
                    childLeft = childRight - childWidth - lp.rightMargin;
                    break;

                default:
                    childLeft = paddingLeft + lp.leftMargin;
                    break;
            }

            // Leave room for a divider drawn before this child
            if (hasDividerBeforeChildAt(i)) {
                childTop += dividerHeight;
            }
            // The top margin is added before the child is placed and its height plus bottom margin
            // after, so the next child starts below that margin.
            childTop += lp.topMargin;
            layoutChild(child, childLeft, childTop, childWidth, childHeight);
            childTop += childHeight + lp.bottomMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try and measure the children in the layout according to their
        // dialog layout policy. This method returns a boolean indicating
        // whether it was able to do this. In the failure case we fall back
        // on the default LinearLayout implementation.
        if (!measureDialogLayout(widthMeasureSpec, heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
