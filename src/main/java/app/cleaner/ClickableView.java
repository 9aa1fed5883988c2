/*
 * A View with no drawing or input handling of its own, plus the nested ClickListener interface
 * whose onClick receives the tapped view; the constructors just forward for code and XML creation.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view; its ClickListener is the click callback type that pages hand around.
 */
public class ClickableView extends View {

    public ClickableView(Context context) {
        super(context);
    }

    public ClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ClickListener {
        void onClick(@NotNull View view);
    }
}
