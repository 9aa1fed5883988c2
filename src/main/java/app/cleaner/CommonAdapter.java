/*
 * Extends BoostAdapter only with setListener overloads. A ClickListener goes through
 * setClickListener, while an OnViewClickListener is stored straight into viewClickListener.
 * OnClickListener is just another name for ClickListener.
 */
package app.cleaner;

import android.content.Context;

/**
 * The BoostAdapter of the result pages, with its own names for the click listeners.
 */
public class CommonAdapter extends BoostAdapter {

    public CommonAdapter(@NotNull Context context) {
        super(context);
    }

    public void setListener(@Nullable ClickListener listener) {
        setClickListener(listener);
    }

    public void setListener(@Nullable OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public interface OnClickListener extends ClickListener {
    }
}
