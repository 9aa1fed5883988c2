/*
 * A vertical, centred LinearLayout that inflates the empty_view layout into itself and keeps its
 * icon and title views. Callers change the content through setIcon and setTitle.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.cleaner.NotNull;
import app.cleaner.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 *  空状态视图
 */
public final class EmptyStateView extends LinearLayout {

    /**
     * Both view fields are assigned in the three-argument constructor, which the other two
     * constructors reach through chaining.
     */
    @NotNull
    public AppImageView icon;

    @NotNull
    public AppTextView title;

    public final void setIcon(int iconRes) {
        this.icon.setImageResource(iconRes);
    }

    public final void setTitle(@NotNull String title) {
        // Throws before touching the view if a Java caller passes null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title.setText(title);
    }

    /**
     * Does nothing, so calling it leaves the current icon and title as they are.
     */
    public void reset() {

    }

    public EmptyStateView(@NotNull Context context) {
        this(context, null);
    }

    public EmptyStateView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");


        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Passing this as the parent with attach set to true adds the layout's views as children,
        // and root is then this view.
        View root = LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);

        AppImageView v = root.findViewById(R.id.iv_empty_icon);
        // Throws if the layout has no view with this id, so a renamed id fails here at
        // construction time.
        Intrinsics.checkNotNullExpressionValue(v, "root.iv_empty_icon");

        this.icon = v;
        AppTextView v2 = root.findViewById(R.id.tv_empty_title);
        Intrinsics.checkNotNullExpressionValue(v2, "root.tv_empty_title");
        this.title = v2;
    }
}
