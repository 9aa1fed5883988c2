/*
 * Bottom navigation tab that shows either an icon-font glyph or a bitmap, plus a name, driven by
 * the CardType set on it. setHiTabInfo stores the info and paints the unselected state with init
 * true, which chooses which of the image and icon views is visible and sets the name. Later
 * selection events repaint only the glyph, colors or bitmap with init false. The three child views
 * come from the tab_bottom layout, inflated on every constructor path.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomTabView extends RelativeLayout implements TabView<CardType<?>> {

    /**
     * updateTab reads tabInfo.type, so this must be set through setHiTabInfo before any selection
     * change reaches this view.
     */
    public CardType<?> tabInfo;

    public ImageView tabImageView;
    public TextView tabIconView;
    public TextView tabNameView;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tab_bottom, this);
        tabImageView = (ImageView) findViewById(R.id.iv_image);
        tabIconView = (TextView) findViewById(R.id.tv_icon);
        tabNameView = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void setHiTabInfo(@NonNull CardType<?> hiTabInfo) {
        this.tabInfo = hiTabInfo;
        updateTab(false, true);//初始化
    }

    public CardType getHiTabInfo() {
        return tabInfo;
    }

    public TextView getTabIconView() {
        return tabIconView;
    }

    public ImageView getTabImageView() {
        return tabImageView;
    }

    public TextView getTabNameView() {
        return tabNameView;
    }

    @Override
    public void setTabHeight(int height) {//修改布局高度
        // Assumes layout params are already present, which holds once the view has been added to a
        // parent; besides resizing, it always hides the name view.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = height;
        this.setLayoutParams(layoutParams);
        getTabNameView().setVisibility(View.GONE);
    }

    /**
     * Types other than ICON and BITMAP change nothing. The name is set only when non-empty, so an
     * empty name keeps whatever text the layout already has.
     */
    private void updateTab(boolean selected, boolean init) {
        if (tabInfo.type == CardType.Type.ICON) {
            if (init) {
                tabImageView.setVisibility(GONE);
                tabIconView.setVisibility(VISIBLE);
                // The typeface is loaded from the asset path in iconFont only at init, so later
                // selection changes keep it.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), tabInfo.iconFont);
                tabIconView.setTypeface(typeface);
                if (!TextUtils.isEmpty(tabInfo.name)) {
                    tabNameView.setText(tabInfo.name);
                }
            }
            if (selected) {
                // The selected glyph falls back to iconText when selectedIconText is empty, while
                // the colors always switch to selectedColor.
                tabIconView.setText(TextUtils.isEmpty(tabInfo.selectedIconText) ? tabInfo.iconText : tabInfo.selectedIconText);
                tabIconView.setTextColor(parseColor(tabInfo.selectedColor));
                tabNameView.setTextColor(parseColor(tabInfo.selectedColor));
            } else {
                tabIconView.setText(tabInfo.iconText);
                tabIconView.setTextColor(parseColor(tabInfo.normalColor));
                tabNameView.setTextColor(parseColor(tabInfo.normalColor));
            }
        } else if (tabInfo.type == CardType.Type.BITMAP) {
            if (init) {
                tabImageView.setVisibility(VISIBLE);
                tabIconView.setVisibility(GONE);
                if (!TextUtils.isEmpty(tabInfo.name)) {
                    tabNameView.setText(tabInfo.name);
                }
            }
            if (selected) {
                tabImageView.setImageBitmap(tabInfo.selectedBitmap);
            } else {
                tabImageView.setImageBitmap(tabInfo.normalBitmap);
            }
        }
    }

    @ColorInt
    private int parseColor(Object o) {
        if (o instanceof String) {
            return Color.parseColor((String) o);
        }
        return (int) o;
    }

    @Override
    public void onTabSelectionChanged(int tabIndex, @Nullable CardType<?> prevInfo, @NonNull CardType<?> selectedInfo) {
        // Only this tab's own transitions matter: with tabs A (this) and B, switching A to B gives
        // prevInfo == tabInfo and repaints unselected, B to A repaints selected, and B to C or
        // reselecting A returns early.
        if ((prevInfo != tabInfo && selectedInfo != tabInfo) || prevInfo == selectedInfo) {
            return;//不是自己 或 切换前后选中状态不切换
        }
        if (prevInfo == tabInfo) {//自己从选中 到 未选中
            updateTab(false, false);
        } else {//自己从未选中 到 选中
            updateTab(true, false);
        }
    }
}
