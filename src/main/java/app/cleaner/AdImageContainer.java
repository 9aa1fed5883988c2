/*
 * Places content into an AdContainer's contentLayout: either a new full-size ImageView that this
 * object creates and keeps, or a view the caller supplies. show is showIn with no caller view. The
 * three constructors chain down to the three-argument FrameLayout constructor. getMainImageView
 * returns the ImageView made by the latest call that created one, and stays null until such a
 * call.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AdImageContainer extends FrameLayout {
    public ImageView imageView;

    public AdImageContainer(@NonNull Context context) {
        this(context, null);
    }

    public void show(AdContainer adContainer, String str) {
        showIn(null, adContainer, str);
    }

    /**
     * Does nothing when adContainer or its contentLayout is null. Both branches clear
     * contentLayout before adding, so afterwards it holds exactly one child. The -1 passed to
     * LayoutParams is MATCH_PARENT for both width and height.
     */
    public void showIn(View view, AdContainer adContainer, String str) {
        if (adContainer == null || adContainer.contentLayout == null) {
            return;
        }
        if (view == null) {
            adContainer.contentLayout.removeAllViews();
            // The ImageView is built with contentLayout's context and stored in imageView, so it
            // replaces any one made by an earlier call.
            ImageView imageView = new ImageView(adContainer.contentLayout.getContext());
            this.imageView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            adContainer.contentLayout.addView(this.imageView);
            if (TextUtils.isEmpty(str)) {
                return;
            }
            return;
        }
        adContainer.contentLayout.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adContainer.contentLayout.addView(view);
    }

    public ImageView getMainImageView() {
        return this.imageView;
    }

    public AdImageContainer(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdImageContainer(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
