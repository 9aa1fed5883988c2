/*
 * Immutable value holding one app icon bitmap, with equality, hashing and text form all derived
 * from that bitmap alone. The constructor and copy both reject a null icon. copy$default lets a
 * caller keep the current icon by setting bit 0 of the mask.
 */
package app.cleaner;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

/** optimization app model */
public final class OptimizationAppModel {
    // 应用图标Bitmap
    @NotNull
    public final Bitmap appIcon;

    /**
     * 获取appIcon
     */
    @NotNull
    public final Bitmap getAppIcon() {
        return appIcon;
    }

    /**
     * checkNotNullParameter throws when appIcon is null, so no model can exist without an icon.
     */
    public OptimizationAppModel(@NotNull Bitmap appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        this.appIcon = appIcon;
    }

    /**
     * Returns the same bitmap as getAppIcon, for positional destructuring.
     */
    @NotNull
    public final Bitmap component1() {
        return appIcon;
    }

    @NotNull
    public final OptimizationAppModel copy(@NotNull Bitmap appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        return new OptimizationAppModel(appIcon);
    }

    public static OptimizationAppModel copy$default(OptimizationAppModel model, Bitmap appIcon, int mask, Object unused) {
        // Example: mask 1 ignores the passed bitmap and copies the model's own icon. Mask 0 uses
        // the passed bitmap, which must then be non-null or copy throws.
        if ((mask & 1) != 0) {
            appIcon = model.appIcon;
        }

        return model.copy(appIcon);
    }

    @NotNull
    public String toString() {
        return "OptimizationAppModel(appIcon=" + this.appIcon + ')';
    }

    /**
     * Equality and hashing delegate to the bitmap, so two models are equal exactly when their
     * bitmaps are equal.
     */
    public int hashCode() {
        return this.appIcon.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OptimizationAppModel)) {
            return false;
        } else {
            OptimizationAppModel bean = (OptimizationAppModel) other;
            if (!Intrinsics.areEqual(this.appIcon, bean.appIcon)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
