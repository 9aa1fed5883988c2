/*
 * Immutable description of one result-page card: five Android resource ids for the icon, title,
 * summary, button text and button background, plus the tap handler. Equality is by value, and the
 * listener is compared through its own equals. Two cards with identical ids but different listener
 * objects are therefore normally unequal. Both copy forms return a fresh instance. The static form
 * lets a caller replace only chosen fields by mask. component1 to component6 return the fields in
 * constructor order.
 */
package app.cleaner;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 清理结果页卡片的数据模型
 */
public final class CleanResultModel {
    /**
     * Each *Res field holds a raw resource id as given; nothing here resolves or validates it.
     */
    public final int iconRes;

    public final int titleRes;

    public final int summaryRes;

    public final int buttonTextRes;

    public final int buttonBackgroundRes;

    /**
     * Runs when the card's button or card is tapped, as wired by whoever renders it; it also takes
     * part in equals and hashCode.
     */
    @NotNull
    public final View.OnClickListener clickListener;

    public CleanResultModel(int iconRes, int titleRes, int summaryRes, int buttonTextRes, int buttonBackgroundRes, @NotNull View.OnClickListener clickListener) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.buttonTextRes = buttonTextRes;
        this.buttonBackgroundRes = buttonBackgroundRes;
        this.clickListener = clickListener;
    }

    public final int getButtonBackgroundRes() {
        return this.buttonBackgroundRes;
    }

    public final int getButtonTextRes() {
        return this.buttonTextRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getSummaryRes() {
        return this.summaryRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    // Default-argument form of copy: each set bit in mask keeps the current value.
    public static CleanResultModel copy(CleanResultModel model, int iconRes, int titleRes, int summaryRes, int buttonTextRes, int buttonBackgroundRes, View.OnClickListener clickListener, int mask, Object marker) {
        // Mask bits follow parameter order: 0x1 icon, 0x2 title, 0x4 summary, 0x8 button text,
        // 0x10 background, 0x20 listener. Example: mask 0x21 keeps iconRes and clickListener and
        // takes the other four from the arguments.
        if ((mask & 0x1) != 0)
            iconRes = model.iconRes;
        if ((mask & 0x2) != 0)
            titleRes = model.titleRes;
        if ((mask & 0x4) != 0)
            summaryRes = model.summaryRes;
        if ((mask & 0x8) != 0)
            buttonTextRes = model.buttonTextRes;
        if ((mask & 0x10) != 0)
            buttonBackgroundRes = model.buttonBackgroundRes;
        if ((mask & 0x20) != 0)
            clickListener = model.clickListener;
        return model.copy(iconRes, titleRes, summaryRes, buttonTextRes, buttonBackgroundRes, clickListener);
    }

    public final int component1() {
        return this.iconRes;
    }

    @NotNull
    public final CleanResultModel copy(int iconRes, int titleRes, int summaryRes, int buttonTextRes, int buttonBackgroundRes, @NotNull View.OnClickListener clickListener) {
        return new CleanResultModel(iconRes, titleRes, summaryRes, buttonTextRes, buttonBackgroundRes, clickListener);
    }

    public final int component2() {
        return this.titleRes;
    }

    public final int component3() {
        return this.summaryRes;
    }

    public final int component4() {
        return this.buttonTextRes;
    }

    public final int component5() {
        return this.buttonBackgroundRes;
    }

    @NotNull
    public final View.OnClickListener component6() {
        return this.clickListener;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CleanResultModel))
            return false;
        // The int ids are compared in declaration order, and the first mismatch returns false; the
        // listener is checked last.
        if (this.iconRes != ((CleanResultModel)other).iconRes)
            return false;
        if (this.titleRes != ((CleanResultModel)other).titleRes)
            return false;
        if (this.summaryRes != ((CleanResultModel)other).summaryRes)
            return false;
        if (this.buttonTextRes != ((CleanResultModel)other).buttonTextRes)
            return false;
        if (this.buttonBackgroundRes != ((CleanResultModel)other).buttonBackgroundRes)
            return false;
        if (!Intrinsics.areEqual(this.clickListener, ((CleanResultModel)other).clickListener))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(x) is x itself. For ids 1, 2, 3, 4, 5 the id part is
        // ((((1*31+2)*31+3)*31+4)*31+5) = 986115, and the result is 986115*31 + listener hash =
        // 30569565 + listener hash.
        return ((((Integer.hashCode(this.iconRes) * 31 + Integer.hashCode(this.titleRes)) * 31 + Integer.hashCode(this.summaryRes)) * 31 + Integer.hashCode(this.buttonTextRes)) * 31 + Integer.hashCode(this.buttonBackgroundRes)) * 31 + this.clickListener.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CommonCleanResultModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", buttonTextRes=" + this.buttonTextRes + ", buttonBackgroundRes=" + this.buttonBackgroundRes + ", clickListener=" + this.clickListener + ')';
    }
}
