/*
 * Custom title bar built on RelativeLayout. It reads a NavBarStyle once in the constructor, then
 * creates its title, subtitle, buttons and optional bottom divider in code. Left and right views
 * are chained by id, each new one placed beside the previous anchor, while the title container
 * stays centered. onMeasure narrows the title container so it fits between the wider of the two
 * button groups. The style is set before anything else, and every builder reads its sizes and
 * colors from it.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationBar extends RelativeLayout {
    public NavBarAttrs.NavBarStyle style;
    /**
     * Created lazily by the first title or subtitle; it holds the title at index 0 and the
     * subtitle after it.
     */
    public LinearLayout titleContainer;
    public TextView titleView, subtitleView;
    /**
     * Id of the most recently added view on each side, -1 while that side is empty; the next view
     * on that side is placed beside it.
     */
    public int leftAnchorId = -1, rightAnchorId = -1;

    /**
     * Views added on each side, in order; onMeasure sums their widths, and the button helpers
     * check for emptiness to give the first button doubled outer padding.
     */
    public List<View> leftViews = new ArrayList<>();
    public List<View> rightViews = new ArrayList<>();

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs, defStyleAttr);
    }

    /**
     * Title and subtitle views are created only when the style gives text for them; a divider is
     * added only for a positive lineHeight.
     */
    private void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        style = NavBarAttrs.obtainStyle(context, attrs, defStyleAttr);
        if (!TextUtils.isEmpty(style.title)) setTitle(style.title);
        if (!TextUtils.isEmpty(style.subtitle)) setSubtitle(style.subtitle);
        if (style.lineHeight > 0) this.addDivider();
    }

    public void addDivider() {
        // Each call adds another full-width line pinned to the bottom, with height and color from
        // the style; a later child draws above earlier ones.
        View line = new View(this.getContext());
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, this.style.lineHeight);
        lineLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundColor(this.style.lineColor);
        addView(line);
    }

    public void setNavListener(OnClickListener listener) {
        // Does nothing when the style has no navIcon text; otherwise the icon is shown as the
        // button's text, sized and colored from the nav icon style rather than the text-button
        // style.
        if (!TextUtils.isEmpty(this.style.navIcon)) {
            Button leftBackView =
                    addLeftButton(style.navIcon, R.id.id_nav_left_back_view);
            leftBackView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.navIconSize);
            leftBackView.setTextColor(style.navIconColor);
            leftBackView.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        this.ensureTitleView();
        this.titleView.setText(title);
        // Empty or null text hides the title view rather than removing it, so a later setTitle can
        // show it again.
        this.titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * 确保标题视图加载;
     */
    private void ensureTitleView() {
        //加载标题布局;
        if (titleView == null) {
            titleView = new TextView(getContext(), null);
            // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 combined with CENTER_VERTICAL 16).
            this.titleView.setGravity(17);
            this.titleView.setSingleLine(true);
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
            this.titleView.setTextColor(style.titleColor);
            this.updateTitleTextStyle();
            this.ensureTitleContainer();
            // Index 0 keeps the title above the subtitle even when setSubtitle has already created
            // the container and the subtitle.
            if (this.titleContainer != null) this.titleContainer.addView(this.titleView, 0);
        }
    }

    private void ensureTitleContainer() {
        // Created once, wrap-content wide and full height, and centered in the bar; onMeasure may
        // later remeasure it narrower.
        if (this.titleContainer == null) {
            this.titleContainer = new LinearLayout(this.getContext());
            this.titleContainer.setOrientation
                    (LinearLayout.VERTICAL);
            this.titleContainer.setGravity(Gravity.CENTER);
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            titleParams.addRule(CENTER_IN_PARENT);
            this.addView(this.titleContainer, titleParams);
        }
    }

    private void updateTitleTextStyle() {
        // While the subtitle shows text, the title uses the smaller with-subtitle size at normal
        // weight; otherwise it uses titleSize in bold.
        if (this.titleView != null) {
            if (this.subtitleView != null && !TextUtils.isEmpty(this.subtitleView.getText())) {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.titleSizeWithSubtitle);
                this.titleView.setTypeface(Typeface.DEFAULT);
            } else {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.titleSize);
                this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    private void ensureSubtitleView() {
        if (this.subtitleView == null) {
            this.subtitleView = new TextView(this.getContext(), null);
            this.subtitleView.setGravity(17);
            this.subtitleView.setSingleLine(true);
            this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            this.subtitleView.setTextColor(this.style.subtitleColor);
            this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.subtitleSize);
            this.ensureTitleContainer();
            // Appended after any title, so it sits below it in the vertical container.
            this.titleContainer.addView(this.subtitleView);
        }
    }

    public void setSubtitle(String subtitle) {
        this.ensureSubtitleView();
        this.updateTitleTextStyle();
        this.subtitleView.setText(subtitle);
        this.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public Button addLeftButton(@StringRes int stringId, int id) {
        // The string resource is resolved through ColorResolver2.getString, then handled by the
        // text overload.
        String text = ColorResolver2.getString(stringId);
        return addLeftButton(text, id);
    }

    public Button addLeftButton(String text, int id) {
        Button leftBtn = createTextButton();
        leftBtn.setText(text);
        leftBtn.setId(id);
        // The first left button gets double padding on its outer side: with horizontalPadding 12
        // it gets 24 left and 12 right, and later buttons get 12 on both sides.
        if (this.leftViews.isEmpty()) {
            leftBtn.setPadding(2 * this.style.horizontalPadding, 0, this.style.horizontalPadding, 0);
        } else {
            leftBtn.setPadding(this.style.horizontalPadding, 0, this.style.horizontalPadding, 0);
        }
        addLeftView(leftBtn, createButtonLayoutParams());
        return leftBtn;
    }

    public void addLeftView(View view, LayoutParams layoutParams) {
        int id = view.getId();
        // The view needs its id set beforehand, because the next left view is placed RIGHT_OF it;
        // View.NO_ID (-1) throws.
        if (id == -1) {
            throw new IllegalStateException("left view must has an unique id.");
        } else {
            if (this.leftAnchorId == -1) {
                layoutParams.addRule(ALIGN_PARENT_LEFT, id);
            } else {
                layoutParams.addRule(RIGHT_OF, this.leftAnchorId);
            }
            this.leftAnchorId = id;
            // If the anchor view is GONE, RelativeLayout aligns this view to the parent instead.
            layoutParams.alignWithParent = true;
            this.leftViews.add(view);
            this.addView(view, layoutParams);
        }
    }

    private RelativeLayout.LayoutParams createButtonLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layoutParams;
    }

    private Button createTextButton() {
        Button btn = new Button(getContext());
        // Removing the default background and both kinds of minimum size (TextView's setMin* and
        // View's setMinimum* are separate limits) lets the button wrap its text tightly.
        btn.setBackgroundResource(0);
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setMinHeight(0);
        btn.setMinimumHeight(0);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.textButtonSize);
        btn.setTextColor(style.textButtonColor);
        btn.setGravity(17);
        btn.setIncludeFontPadding(false);
        return btn;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After normal measuring, it checks whether the title fits once the wider button group is
        // reserved on both sides, which keeps the title centered. Example: a 1080 px bar with one
        // 150 px left button and two 100 px right buttons reserves 150 on each side; available =
        // 1080 - 300 = 780, so a 900 px title container is remeasured at exactly 780. When it
        // fits, its measurement is left unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.titleContainer != null) {
            int leftMaxWidth = this.getPaddingLeft();
            View targetView;
            // The increment clause runs after each next(), so it adds the width of the view just
            // fetched; an empty list adds nothing beyond the padding.
            for (Iterator leftIterator = this.leftViews.iterator();
                 leftIterator.hasNext();
                 leftMaxWidth += targetView.getMeasuredWidth()) {
                targetView = (View) leftIterator.next();
            }
            int rightMaxWidth = this.getPaddingRight();
            for (Iterator rightIterator = this.rightViews.iterator();
                 rightIterator.hasNext();
                 rightMaxWidth += targetView.getMeasuredWidth()) {
                targetView = (View) rightIterator.next();
            }
            int maxButtonWidth = Math.max(leftMaxWidth, rightMaxWidth);
            int titleContainerWidth = this.titleContainer.getMeasuredWidth();
            int availableWidth = this.getMeasuredWidth() - 2 * maxButtonWidth;
            if (availableWidth < titleContainerWidth) {
                int realWidthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth,
                        View.MeasureSpec.EXACTLY);
                this.titleContainer.measure(realWidthSpec, heightMeasureSpec);
            }

        }
    }

    public void setCenterView(View view) {
        // Reads the current anchor ids, so side views should be added before this call; params of
        // any other type are copied into RelativeLayout params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        else if (!(lp instanceof RelativeLayout.LayoutParams))
            lp = new RelativeLayout.LayoutParams(lp);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
        rlp.addRule(RIGHT_OF, this.leftAnchorId);
        rlp.addRule(LEFT_OF, this.rightAnchorId);
        rlp.addRule(CENTER_VERTICAL);
        this.addView(view, lp);
    }

    public Button addRightButton(@StringRes int stringId, int id) {
        String text = ColorResolver2.getString(stringId);
        return addRightButton(text, id);
    }

    public Button addRightButton(String text, int id) {
        Button rightBtn = createTextButton();
        rightBtn.setText(text);
        rightBtn.setId(id);
        if (this.rightViews.isEmpty()) {
            // Mirrors addLeftButton: the first right button gets doubled padding on its right
            // side.
            rightBtn.setPadding(this.style.horizontalPadding, 0, 2 * this.style.horizontalPadding, 0);
        } else {
            rightBtn.setPadding(this.style.horizontalPadding, 0, this.style.horizontalPadding, 0);
        }
        addRightView(rightBtn, createButtonLayoutParams());
        return rightBtn;
    }

    public void addRightView(View view, LayoutParams layoutParams) {
        int id = view.getId();
        // Mirrors addLeftView: each new right view goes LEFT_OF the previous one, so right views
        // stack inward from the right edge in the order added.
        if (id == -1) {
            throw new IllegalStateException("right view must has an unique id.");
        } else {
            if (this.rightAnchorId == -1) {
                layoutParams.addRule(ALIGN_PARENT_RIGHT, id);
            } else {
                layoutParams.addRule(LEFT_OF, this.rightAnchorId);
            }
            this.rightAnchorId = id;
            layoutParams.alignWithParent = true;
            rightViews.add(view);
            this.addView(view, layoutParams);
        }
    }
}
