/*
 * Displays one scan category as a list row while scanning runs, backed by a ScanningJunkModel.
 * onBind shows the icon, the title and the formatted size. A finished model gets a static checked
 * icon and the size wrapped in the scan_junk_size string; an unfinished one gets a looping
 * spinner. It keeps the last bound holder so that updateSizeText can refresh only the size text as
 * the model's size changes, without a rebind.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScanningItem extends BaseListAdapter<ScanningJunkModel, RecyclerView.ViewHolder> {
    @NotNull
    public final ScanningJunkModel model;
    @Nullable2
    public RecyclerView.ViewHolder holder;

    public ScanningItem(@NotNull ScanningJunkModel scanningJunkModel) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(scanningJunkModel, "data");
        this.model = scanningJunkModel;
    }

    @NotNull
    public final ScanningJunkModel getModel() {
        return this.model;
    }

    @Override
    public void onBind(@NotNull RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.holder = holder;
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.iv_scan_logo)).setImageResource(this.model.getIconRes());

        ((TextView) view.findViewById(R.id.tv_scan_cate_title)).setText(ColorResolver2.getString(this.model.getTitleResId()));

        String str = AppContext.formatSize(this.model.getSize(), true);

        if (this.model.isFinished()) {
            ((ImageView) view.findViewById(R.id.iv_scaning_state)).clearAnimation();
            ((ImageView) view.findViewById(R.id.iv_scaning_state)).setImageResource(R.drawable.pub_ic_scan_result_checked);
            str = ColorResolver2.getFormattedString(R.string.scan_junk_size, str);
        } else {
            ((ImageView) view.findViewById(R.id.iv_scaning_state)).setImageResource(R.drawable.scanning_loading);
            ImageView view2 = (ImageView) view.findViewById(R.id.iv_scaning_state);
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView.iv_scaning_state");
            startRotation(view2);
        }

        AppTextView textView = (AppTextView) view.findViewById(R.id.tv_scaning_junk_total);
        textView.setText(str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scaning_item;
    }

    // Spins the view endlessly around its centre
    private final void startRotation(ImageView view) {
        // The pivot type 1 with 0.5 puts the centre of rotation at the middle of the view. It
        // turns 720 degrees every 2000 ms, which is one turn per second, and a repeat count of -1
        // repeats it without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 720.0F, 1, 0.5F, 1, 0.5F);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000L);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Writes the plain formatted size without the finished wording, so it suits a model that is
     * still scanning.
     */
    public final void updateSizeText() {
        if (this.holder == null) {
            return;
        }

        String str = AppContext.formatSize(this.model.getSize(), true);
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNull(holder);

        ((AppTextView) holder.itemView.findViewById(R.id.tv_scaning_junk_total)).setText(str);
    }
}
